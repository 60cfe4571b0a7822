/*
 * A mutable pair of int coordinates with value equality. get returns a new point with the same
 * coordinates, so it can act as the supplier that copies a point. Distances are given as squares
 * in long arithmetic, so no square root is taken.
 */
package unnamed;

public final class Point2i implements Supplier22 {
   public static final TypedCodec3 DEFAULT_SERIALIZER = new TypedCodec3((byte)15);
   /** The same codec, under the name the map editor copies a point with (written out and read back). */
   public static final TypedCodec3 COPIER = DEFAULT_SERIALIZER;
   public int x;
   public int y;

   /**
    * Builds the point field by field through the no-argument constructor.
    */
   public static Point2i of(int x, int y) {
      Point2i point = new Point2i();
      point.x = x;
      point.y = y;
      return point;
   }

   public final Object get() {
      return of(this.x, this.y);
   }

   /**
    * Moves the point in place; the change is seen by everyone holding this instance.
    */
   public final void offset(int dx, int dy) {
      this.x += dx;
      this.y += dy;
   }

   /**
    * Each difference is widened to long before it is squared, so large products such as 50000 *
    * 50000 = 2,500,000,000, beyond the int range, are kept.
    */
   public final long distanceSquared(int otherX, int otherY) {
      long dx = (long)(this.x - otherX);
      long dy = (long)(this.y - otherY);
      return dy * dy + dx * dx;
   }

   public final long squaredDistance(int otherX, int otherY) {
      return distanceSquared(otherX, otherY);
   }

   /**
    * Two points are equal only when both are Point2i with the same x and y; null or any other type
    * gives false.
    */
   public final boolean equals(Object other) {
      boolean notEqual = false;
      boolean equal;
      if (other == null) {
         equal = notEqual;
      } else {
         equal = notEqual;
         if (other instanceof Point2i) {
            Point2i point = (Point2i)other;
            int otherX = point.x;
            int otherY = point.y;
            equal = notEqual;
            if (otherX == this.x) {
               equal = notEqual;
               if (otherY == this.y) {
                  equal = true;
               }
            }
         }
      }

      return equal;
   }

   /**
    * Built from the same two coordinates that equals compares, so equal points give equal hashes.
    */
   public final int hashCode() {
      return GameUtils.hashPair(this.x, this.y);
   }

   public final String toString() {
      return UiUtils.appendIntAndString((new StringBuilder("(")).append(this.x).append(", "), this.y, ")");
   }
}
