/*
 * Holds the French labels and titles for the JDBC monitor dialog, which the constructor loads into
 * the inherited strings field.
 */
package com.borland.jbcl.sql.monitor;

public class ResTable_fr extends Res.Table 
{
   /**
    * The blank slots between labels keep the later entries at their numbered positions.
    */
   private static final String[] theseStrings = {
      /* 000 */ "Activer la sortie historique",
      /* 001 */ "",
      /* 002 */ "Enregistrer",
      /* 003 */ "",
      /* 004 */ "Effacer l'historique",
      /* 005 */ "",
      /* 006 */ "Enregistrement de la sortie dans un fichier",
      /* 007 */ "Dialogue de surveillance JDBC",
   };

   public ResTable_fr() { strings = theseStrings; }

   public static String getId() { return "package com.borland.jbcl.sql.monitor; fr res"; }

   public static long getCRC32() { return 2466225959L; }

   public static final String signature = "";
}
