package unnamed;

/**
 * The category of a climate, whose table {@link Climate#getInterpolatedTemp(int)} interpolates
 * between in 5-degree steps from -40. The first commit gives no values for these tables, so they
 * are empty here, as are most of Climate's own monthly arrays.
 */
public enum ClimateCategory {
   SPARSE,
   TEMPERATE,
   CONTINENTAL,
   EQUATORIAL;

   public final byte[] table = new byte[0];
}
