package unnamed;

/**
 * The category of a climate: a table of 19 values, one for each 5-degree step from -40 to 50,
 * which {@link Climate#getInterpolatedTemp(int)} interpolates between.
 */
public enum ClimateCategory {
   SPARSE(new byte[]{-40, -35, -30, -25, -20, -15, -10, -5, 0, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40}),
   TEMPERATE(new byte[]{-30, -26, -22, -18, -14, -10, -6, -2, 2, 6, 10, 14, 18, 21, 24, 27, 30, 33, 36}),
   CONTINENTAL(new byte[]{-45, -40, -34, -28, -22, -16, -10, -4, 2, 7, 12, 17, 22, 26, 30, 33, 36, 39, 42}),
   EQUATORIAL(new byte[]{14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32});

   public final byte[] table;

   ClimateCategory(byte[] table) {
      this.table = table;
   }
}
