/*
 * Holds the process-wide clock in a static instance that is swapped under the class lock.
 * currentMillis, now and getCurrentMillis all read through the current instance. The default
 * serverMillis returns the platform's wall time. setOffset installs an OffsetClock built from a
 * server time, unless that time is too far from local time.
 */
package unnamed;

public abstract class Clock {
   /**
    * Starts as a PlaceholderView2 until setOffset replaces it; currentMillis, instance() and
    * setOffset access it under the class lock.
    */
   public static Clock instance = new PlaceholderView2();

   public static long currentMillis() {
      long millis;
      synchronized(Clock.class){millis = instance.serverMillis();}
      return millis;
   }

   public static void setOffset(long serverTime) {
      // Two differences are taken. elapsedOffset, against elapsedMillis, is what the new clock
      // receives; offset, against wall time, only decides whether to adjust.
      long elapsedOffset = serverTime - GameContext.get().elapsedMillis();
      long offset = serverTime - GameContext.get().currentTimeMillis();
      long distance = MathUtil.abs(offset);
      // 158112000000 ms is 5 × 366 days; a larger gap keeps the current clock and only logs a
      // warning.
      if (distance >= 158112000000L) {
         AppHelpers.logWarning("Time offset is greater than 5 years (" + offset + "ms). Will not adjust local time to prevent overflows.");
      } else {
         synchronized(Clock.class){instance = new OffsetClock(elapsedOffset);}
      }
   }

   public static Clock instance() {
      synchronized(Clock.class){return instance;}
   }

   public long millis() {
      return serverMillis();
   }

   public static long getCurrentMillis() {
      return currentMillis();
   }

   public static long now() {
      return currentMillis();
   }

   public long serverMillis() {
      return GameContext.get().currentTimeMillis();
   }
}
