/*
 * A mutable record holding an index range, a level, a count and per-channel minimum and maximum
 * bounds, with a text form listing every field.
 */
package unnamed;

public final class MedianCutBox {
   public int level;
   public int lower;
   public int upper;
   public int count = 0;
   public int rMin;
   public int rMax;
   public short gMin;
   public short gMax;
   public short bMin;
   public short bMax;
   @Override
   public final String toString() {
      // The short green and blue bounds are widened to int, so they print as plain numbers.
      return "lower=" + this.lower + " upper=" + this.upper + " count=" + this.count + " level=" + this.level + " rmin=" + this.rMin + " rmax=" + this.rMax + " gmin=" + (int)this.gMin + " gmax=" + (int)this.gMax + " bmin=" + (int)this.bMin + " bmax=" + (int)this.bMax;
   }
}
