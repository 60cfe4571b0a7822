/*
 * Four compass points with their angles; fromAngle picks the point whose 90-degree sector holds an
 * angle, e.g. 44 gives NORTH, 45 EAST, 224 SOUTH, 350 NORTH.
 */
package unnamed;

public enum CompassDirection {
   NORTH(0),
   EAST(90),
   SOUTH(180),
   WEST(270);

   public static final CompassDirection[] ALL = values();
   public final short degrees;

   private CompassDirection(int degrees) {
      this.degrees = (short)degrees;
   }

   public static CompassDirection fromAngle(int degrees) {
      if (degrees >= 315 || degrees < 45) {
         return NORTH;
      } else if (degrees < 135) {
         return EAST;
      } else {
         return degrees < 225 ? SOUTH : WEST;
      }
   }
}
