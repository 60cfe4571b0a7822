/*
 * Writes ordered timestamps into the shared AiSetting.timestamp: a whole part in start, a part
 * below 1000 in end, and a tie counter in last. Both base values are read once from the client
 * session at construction, and each call adds the time elapsed since then. lastSeconds, lastMillis
 * and lastCounter keep the previous result, so a new result never falls before it. All of this
 * runs under the tracker's lock.
 */
package unnamed;

public final class TimestampTracker {

   public long lastMillis;
   public long lastCounter;
   /**
    * Long.MIN_VALUE makes the first call take the branch for a newer time.
    */
   public long lastSeconds = Long.MIN_VALUE;
   public final long baseSeconds = ClientSession.get().getTimeMillis();
   public final long baseMillis = ClientSession.get().getTimeMicros();


   public final void tick() {
      updateTimestamp();
   }

   // Fills the shared timestamp so that it never goes backwards: repeated values get a counter,
   // fractions are rounded up to steps of 33, and a full counter moves on to the next step.
   public final void updateTimestamp() {
      TimestampSet stamp = AiSetting.timestamp;
      synchronized(this) {
         long storedCounter;
         long seconds;
         long fraction;
         synchronized(this) {
            long elapsed = ClientSession.get().getTimeMicros() - this.baseMillis;
            storedCounter = 0L;
            // A clock reading earlier than the base counts as no elapsed time.
            if(elapsed < 0L) {
               elapsed = 0L;
            }

            // For example, an elapsed value of 2534 puts the base plus 2 in start and 534 in end.
            seconds = this.baseSeconds + elapsed / 1000L;
            stamp.start = seconds;
            fraction = elapsed % 1000L;
            stamp.end = fraction;
            stamp.last = 0L;
         }

         long previousSeconds = this.lastSeconds;
         long counter;
         if(seconds < previousSeconds) {
            // Time went back, so the previous whole part and fraction are reused with the counter
            // one higher.
            stamp.start = previousSeconds;
            fraction = this.lastMillis;
            stamp.end = fraction;
            counter = stamp.last = this.lastCounter + 1L;
            seconds = previousSeconds;
         } else if(seconds == previousSeconds) {
            long previousFraction = this.lastMillis;
            if(fraction < previousFraction) {
               stamp.end = previousFraction;
               counter = stamp.last = this.lastCounter + 1L;
               fraction = previousFraction;
            } else if(fraction == previousFraction) {
               long previousCounter = this.lastCounter;
               if(0L <= previousCounter) {
                  counter = previousCounter + 1L;
                  stamp.last = counter;
               } else {
                  counter = 0L;
               }
            } else {
               counter = 0L;
            }
         } else {
            counter = 0L;
         }

         // Rounds up to the next multiple of 33. For example, 534 gives 567 - 6 = 561. Likewise,
         // 999 gives 1032 - 9 = 1023, which rolls over to one more whole unit and 23. Rounding
         // also resets the counter.
         if(fraction % 33L != 0L) {
            long rounded = fraction + 33L;
            fraction = rounded - rounded % 33L;
            stamp.end = fraction;
            // Rolls over into seconds past 999, so the fraction stays below 1000.
            if(fraction > 999L) {
               seconds += fraction / 1000L;
               stamp.start = seconds;
               fraction %= 1000L;
               stamp.end = fraction;
            }

            stamp.last = 0L;
            counter = 0L;
         }

         // Once the counter reaches 16777215, the fraction moves on by 33 and the stored counter
         // goes back to 0.
         if(counter >= 16777215L) {
            fraction += 33L;
            stamp.end = fraction;
            if(fraction > 999L) {
               seconds += fraction / 1000L;
               stamp.start = seconds;
               fraction %= 1000L;
               stamp.end = fraction;
            }

            stamp.last = 0L;
         } else {
            storedCounter = counter;
         }

         this.lastSeconds = seconds;
         this.lastMillis = fraction;
         this.lastCounter = storedCounter;
      }
   }
}
