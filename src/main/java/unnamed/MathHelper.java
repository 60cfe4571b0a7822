package unnamed;

/**
 * The shared arithmetic of MathUtil under the name that the canvas and the value code use.
 */
public abstract class MathHelper extends MathUtil {
   public static final int[] sharedInts = EMPTY_INTS;

   public static int ceil(float value) {
      return roundUp(value);
   }

   public static float clampFloat(float value, float min, float max) {
      return clamp(value, min, max);
   }
}
