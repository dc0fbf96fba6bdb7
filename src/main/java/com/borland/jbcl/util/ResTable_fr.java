/*
 * Gives French strings for this package, including two ColorWheel error messages, which are set
 * into the inherited strings field on construction.
 */
package com.borland.jbcl.util;

public class ResTable_fr extends Res.Table 
{
   private static final String[] theseStrings = {
      /* 000 */ "Apparence actuelle",
      /* 001 */ "Composant racine",
      /* 002 */ "L'incrément ColorWheel doit être compris entre 1-255",
      /* 003 */ "Cycle ColorWheel incorrect : ",
   };

   public ResTable_fr() { strings = theseStrings; }

   public static String getId() { return "package com.borland.jbcl.util; fr res"; }

   /**
    * Returns a fixed literal as is; nothing in this class computes it.
    */
   public static long getCRC32() { return 1201579124L; }

   public static final String signature = "";
}
