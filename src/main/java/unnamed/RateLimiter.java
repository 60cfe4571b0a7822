/*
 * Holds a per-second rate as a spacing in microseconds, with nextAllowedTime starting at 0.
 */
package unnamed;

public final class RateLimiter {

   public final int permitsPerSecond;
   public final int intervalMicros;
   public long nextAllowedTime;

   public RateLimiter(int permitsPerSecond) {
      this.permitsPerSecond = permitsPerSecond;
      if(permitsPerSecond == Integer.MAX_VALUE) {
         this.intervalMicros = 0;
      } else {
         // Integer division truncates: 250 gives 4000, 3 gives 333333, and a rate of 0 throws
         // ArithmeticException.
         this.intervalMicros = 1000000 / permitsPerSecond;
      }

      this.nextAllowedTime = 0L;
   }
}
