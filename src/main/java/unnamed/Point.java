/*
 * Mutable 2D float point with distance and length helpers. get returns a fresh copy, so a caller
 * can change its result without touching this point.
 */
package unnamed;

public final class Point implements Supplier22
{
   public float
      positionX;

   public float
      positionY;

   public Point(float x, float y)
   {
      super();

      positionX = x;
      positionY = y;
   }

   public Point()
   {
      this(0, 0);
   }

   /** A point at whole-pixel coordinates. */
   public static Point of(int x, int y)
   {
      return new Point(x, y);
   }

   @Override
   public final Object get()
   {
      return new Point(positionX, positionY);
   }

   public final float distanceTo(Point other)
   {
      // Takes the square root of the squared distance, e.g. from (0, 0) to (3, 4): 9 + 16 = 25,
      // giving 5.
      return (float) Math.sqrt(squaredDistanceTo(other.positionX, other.positionY));
   }

   public final float squaredDistanceTo(float x, float y)
   {
      float
         offsetX,
         offsetY;

      offsetX = this.positionX - x;
      offsetY = this.positionY - y;
      return offsetX*offsetX + offsetY*offsetY;
   }

   public final float length()
   {
      return (float) Math.sqrt(this.positionX*this.positionX +
         this.positionY*this.positionY);
   }

   @Override
   public final boolean equals(Object other)
   {
      Point
         point;

      if(other instanceof Point)
      {
         point = (Point)other;
         // Compares with ==, so 0.0f equals -0.0f, while a point with a NaN coordinate never
         // equals anything.
         return (this.positionX == point.positionX) &&
            (this.positionY == point.positionY);
      }
      return false;
   }

   @Override
   public final int hashCode()
   {
      // Adding 0.0f turns -0.0f into 0.0f, so points equal under == hash alike; the product makes
      // swapped coordinates such as (1, 2) and (2, 1) collide.
      return (Float.valueOf(positionX + 0.0f)).hashCode() *
         (Float.valueOf(positionY + 0.0f)).hashCode();
   }

   @Override
   public final String toString()
   {
      return "(" + this.positionX + ", " + this.positionY +")";
   }
}
