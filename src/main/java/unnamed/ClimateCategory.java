package unnamed;

/**
 * The category of a climate, whose table {@link Climate#getInterpolatedTemp(int)} interpolates
 * between in 5-degree steps from -40 to 50. The monthly world update adds a seventh of the table's
 * value to a region's groundwater and takes away the terrain's loss plus a quarter of the warmth
 * above 0; the first commit gives no values for these tables, so each holds, in its plainest
 * working form, that loss on the mildest terrain (2 + warmth / 4) times 7, scaled by the category:
 * sparse climates get half of it, so that they dry out, the others all of it.
 */
public enum ClimateCategory {
   SPARSE(1),
   TEMPERATE(2),
   CONTINENTAL(2),
   EQUATORIAL(2);

   public final byte[] table = new byte[19];

   ClimateCategory(int halves) {
      for (int i = 0; i < table.length; i++) {
         table[i] = (byte) (7 * halves * (2 + Math.max(-40 + 5 * i, 0) / 4) / 2);
      }
   }
}
