/*
 * Supplies the French text table for this package: a fixed array of SQL fragments, lookup option
 * tags, tree-node error messages and model capability errors, which the constructor hands to the
 * inherited strings field.
 */
package com.borland.jbcl.model;

public class ResTable_fr extends Res.Table 
{
   /**
    * Entries are found by position, as the numbered comments show, so adding or removing one
    * shifts every later slot; blank entries exist to hold their slot.
    */
   private static final String[] theseStrings = {
      /* 000 */ "DELETE FROM ",
      /* 001 */ "INSERT INTO ",
      /* 002 */ ") VALUES (",
      /* 003 */ ":Partial",
      /* 004 */ ":Next",
      /* 005 */ ":Prior",
      /* 006 */ ":CaseInsensitive",
      /* 007 */ ":Closest",
      /* 008 */ ":First",
      /* 009 */ ":Last",
      /* 010 */ ":Fast",
      /* 011 */ " WHERE ",
      /* 012 */ "UNKNOWN",
      /* 013 */ "SELECT ",
      /* 014 */ "",
      /* 015 */ "Can''t add {0} to {1} : it''s already a child of {2}",
      /* 016 */ "Circularité de l''arborescence dans les enfants de {0} après {1}",
      /* 017 */ "Le noeud de l''arborescence {0} contient déjà l''enfant {1}",
      /* 018 */ "Le noeud de l''arborescence {0} est déjà un enfant de {1}",
      /* 019 */ "Le noeud de l''arborescence {0} contient {1} qui a (ont) les mêmes parents",
      /* 020 */ "",
      /* 021 */ "",
      /* 022 */ "Ce modèle ne supporte par de taille variable",
      /* 023 */ "Ce modèle ne supporte par les lignes variables",
      /* 024 */ "Ce modèle ne supporte par les colonnes variables",
      /* 025 */ "Erreur",
      /* 026 */ "Un modèle doit être défini avant d'appeler cette méthode",
   };

   /**
    * Every instance shares this one static array rather than a copy of it.
    */
   public ResTable_fr() { strings = theseStrings; }

   public static String getId() { return "package com.borland.jbcl.model; fr res"; }

   public static long getCRC32() { return 3521306772L; }

   public static final String signature = "";
}
