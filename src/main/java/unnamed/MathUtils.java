package unnamed;

/**
 * The rest of the shared arithmetic of MathUtil, with the random source locked on
 * MathUtils.class and the shared drawable slots.
 */
public abstract class MathUtils extends MathUtil {
   public static final int[] INTS = EMPTY_INTS;
   public static final int[] EMPTY_PARTS = EMPTY_INTS;
   public static final int[] SCRATCH = EMPTY_INTS;
   public static final int[] offsets = EMPTY_INTS;
   /** Six shared slots that the loaders fill with the drawables of one tile image. */
   public static final Drawable[] drawables = new Drawable[6];
   public static final Context4 context = MarkupText.dictionary;
   /** The shared random source; readers lock MathUtils.class around its use. */
   public static final RandomState random = new RandomState(SeededRandom.createRandom());

   /** A length in skin pixels, multiplied by the GUI skin's integer scale. */
   public static int scaled(int value) {
      return value * UiMetrics.SCALE;
   }

   public static int floorToInt(float value) {
      return (int) Math.floor(value);
   }

   public static int ceilToInt(float value) {
      return (int) Math.ceil(value);
   }

   public static long toFixedPoint(float value) {
      return roundToLong(value);
   }

   public static float quantize(float value) {
      return (float) Math.round(value);
   }

   public static float curve(float value) {
      return (float) Math.round(value);
   }

   public static int intSqrt(int value) {
      return isqrt(value);
   }

   public static long wrapLong(long a, long b) {
      return Math.floorMod(a, b);
   }

   /** Wraps a position into 0 up to but not including limit. */
   public static int clamp(long value, int limit) {
      return (int) Math.floorMod(value, (long) limit);
   }

   public static long clampTime(long time, long period) {
      return Math.floorMod(time, period);
   }

   /**
    * Wraps a time into one play period of a document (TimedRequestItem), so that a preview
    * plays the whole movie, its repeats and its balloons over and over; period is not 0.
    */
   public static long applyOffset(long time, long offset) {
      return Math.floorMod(time, offset);
   }

   public static float angleOf(float y, float x) {
      return (float) Math.atan2(y, x);
   }

   /** The cosine of an angle in degrees, times radius. */
   public static int cosScaled(int degrees, int radius) {
      return (int) Math.round(Math.cos(Math.toRadians(degrees)) * radius);
   }

   public static float blend(float to, float from, float t, float base) {
      return (to - from) * t + base;
   }

   public static int scaleProportionally(int value, int width, int height) {
      return AppUtils.scaleProportionally(value, width, height);
   }

   public static int inverseProportion(int value, int width, int height) {
      return AppUtils.inverseProportion(value, width, height);
   }

   public static int nextInt(int bound) {
      synchronized (MathUtils.class) {
         return ((SeededRandom) random.generator).nextInt(bound);
      }
   }

   public static int jitter(int bound) {
      return nextInt(bound);
   }

   /** A random int from 0 up to but not including size. */
   public static int clampIndex(int size) {
      return nextInt(size);
   }

   public static long nextLongBelow(long bound) {
      synchronized (MathUtils.class) {
         return (((SeededRandom) random.generator).nextLong() & Long.MAX_VALUE) % bound;
      }
   }
}
