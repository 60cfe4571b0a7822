package unnamed;

/**
 * Shared integer and float arithmetic: rounding, clamping, floored division and modulo, powers,
 * roots, curves and the random numbers drawn from one shared state locked on MathUtil.class.
 */
public abstract class MathUtil {
   /** Shared empty table; the int[] fields below all refer to it. */
   public static final int[] EMPTY_INTS = new int[0];
   public static final int[] DEFAULT_SIZES = EMPTY_INTS;
   public static final int[] INT_TABLE = EMPTY_INTS;
   public static final int[] LOOKUP = EMPTY_INTS;
   public static final int[] STEPS = EMPTY_INTS;
   public static final int[] TABLE = EMPTY_INTS;
   public static final int[] lookup = EMPTY_INTS;
   public static final int[] scratch = EMPTY_INTS;
   public static final int[] table = EMPTY_INTS;
   public static final int[] values = EMPTY_INTS;
   /** The shared random state; readers lock MathUtil.class around its use. */
   public static final RandomState randomState = new RandomState(SeededRandom.createRandom());

   public static int round(float value) {
      return Math.round(value);
   }

   public static long round(double value) {
      return Math.round(value);
   }

   public static int roundToInt(float value) {
      if (Float.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
      return Math.round(value);
   }

   public static int roundToInt(double value) {
      if (Double.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
      return (int) Math.round(value);
   }

   public static long roundToLong(float value) {
      if (Float.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
      return Math.round((double) value);
   }

   public static int toInt(float value) {
      return roundToInt(value);
   }

   public static int toInt(double value) {
      return roundToInt(value);
   }

   public static long toLongMillis(float seconds) {
      return roundToLong(seconds);
   }

   public static long toArea(long doubledArea) {
      return Math.abs(doubledArea);
   }

   public static int floor(float value) {
      return (int) Math.floor(value);
   }

   public static int roundUp(float value) {
      return (int) Math.ceil(value);
   }

   /** The minimum is checked first, so an empty range (max below min) gives min for a value below min and max otherwise. */
   public static int clamp(int value, int min, int max) {
      return value < min ? min : (value > max ? max : value);
   }

   public static long clamp(long value, long min, long max) {
      if (min > max) {
         throw new IllegalArgumentException("Cannot clamp to an empty range: max " + max + " is less than min " + min + ".");
      }
      return value < min ? min : (value > max ? max : value);
   }

   public static float clamp(float value, float min, float max) {
      if (min > max) {
         throw new IllegalArgumentException("Cannot clamp to an empty range: max " + max + " is less than min " + min + ".");
      }
      return value < min ? min : (value > max ? max : value);
   }

   public static int clampInt(int value, int min, int max) {
      return clamp(value, min, max);
   }

   /** The preferred size, capped at the available size but never below the minimum. */
   public static int fitWidth(int available, int min, int preferred) {
      int width = preferred <= available ? preferred : available;
      return width >= min ? width : min;
   }

   public static int min(int a, int b) {
      return Math.min(a, b);
   }

   public static int max(int a, int b) {
      return Math.max(a, b);
   }

   public static int abs(int value) {
      return Math.abs(value);
   }

   public static long abs(long value) {
      return Math.abs(value);
   }

   public static float abs(float value) {
      return Math.abs(value);
   }

   public static long floorDiv(long a, long b) {
      return Math.floorDiv(a, b);
   }

   public static long divide(long a, long b) {
      return Math.floorDiv(a, b);
   }

   public static int floorMod(int a, int b) {
      return Math.floorMod(a, b);
   }

   public static long floorMod(long a, long b) {
      return Math.floorMod(a, b);
   }

   public static long milliseconds2(long a, long b) {
      return Math.floorMod(a, b);
   }

   public static int mod(int a, int b) {
      return Math.floorMod(a, b);
   }

   public static long mod(long a, long b) {
      return Math.floorMod(a, b);
   }

   public static int remainder(int a, int b) {
      return Math.floorMod(a, b);
   }

   public static long remainder(long a, long b) {
      return Math.floorMod(a, b);
   }

   public static int wrap(int a, int b) {
      return Math.floorMod(a, b);
   }

   public static long wrap(long a, long b) {
      return Math.floorMod(a, b);
   }

   public static int wrapIndex(int a, int b) {
      return Math.floorMod(a, b);
   }

   /** Maps index i of 0..from onto 0..to. */
   public static int scaleIndex(int i, int from, int to) {
      return from == 0 ? 0 : (int) ((long) i * to / from);
   }

   public static int pow(int base, int exponent) {
      int result = 1;
      for (int i = 0; i < exponent; i++) {
         result *= base;
      }
      return result;
   }

   public static long pow(long base, long exponent) {
      long result = 1L;
      for (long i = 0L; i < exponent; i++) {
         result *= base;
      }
      return result;
   }

   public static float pow(float base, float exponent) {
      return (float) Math.pow(base, exponent);
   }

   /** The integer square root, rounded down. */
   public static int isqrt(int value) {
      return (int) isqrt((long) value);
   }

   public static long isqrt(long value) {
      if (value < 0L) {
         throw new ArithmeticException("Square root of negative value: " + value);
      }
      long root = (long) Math.sqrt((double) value);
      while (root * root > value) {
         root--;
      }
      while ((root + 1) * (root + 1) <= value) {
         root++;
      }
      return root;
   }

   public static int scale(int value) {
      return isqrt(value);
   }

   public static int sqrt(int value) {
      return isqrt(value);
   }

   public static long sqrt(long value) {
      return isqrt(value);
   }

   public static float sqrt(float value) {
      return (float) Math.sqrt(value);
   }

   /** The geometric mean of a and b, rounded down. */
   public static int ratio(int a, int b) {
      return (int) isqrt((long) a * b);
   }

   public static float atan2(float y, float x) {
      return (float) Math.atan2(y, x);
   }

   /** Quadratic Bezier point at t from a to b with one control point. */
   public static float lerp(float t, float a, float b, float ctrl) {
      float u = 1.0F - t;
      return u * u * a + 2.0F * u * t * ctrl + t * t * b;
   }

   /** Cubic Bezier point at t from a to b with two control points. */
   public static float cubicLerp(float t, float a, float b, float ctrl1, float ctrl2) {
      float u = 1.0F - t;
      return u * u * u * a + 3.0F * u * u * t * ctrl1 + 3.0F * u * t * t * ctrl2 + t * t * t * b;
   }

   /** A random int from 0 up to but not including bound. */
   public static int randomIndex(int bound) {
      synchronized (MathUtil.class) {
         return ((SeededRandom) randomState.generator).nextInt(bound);
      }
   }

   public static int random(int bound) {
      return randomIndex(bound);
   }

   public static int randomInt(int bound) {
      return randomIndex(bound);
   }

   public static int nextIndex(int bound) {
      return randomIndex(bound);
   }

   /** A random nonnegative long below bound. */
   public static long hash(long bound) {
      synchronized (MathUtil.class) {
         long value = ((SeededRandom) randomState.generator).nextLong() & Long.MAX_VALUE;
         return value % bound;
      }
   }
}
