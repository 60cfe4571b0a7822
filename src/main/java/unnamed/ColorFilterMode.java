/*
 * Lists the colour filter modes; index copies each ordinal, so ALL[m.index] is m, and VALUES is
 * the same array.
 */
package unnamed;

public enum ColorFilterMode {
   DEF,
   DEF_PMUL_ALPHA_DISABLED,
   SAT,
   HSB,
   COL,
   RIM,
   SDF,
   CDF,
   MDF;

   public static final ColorFilterMode[] ALL = values();
   public static final ColorFilterMode[] VALUES = ALL;
   public final int index;

   private ColorFilterMode() {
      this.index = this.ordinal();
   }
}
