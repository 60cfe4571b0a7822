package unnamed;

/**
 * Repeats a delegate effect up to factor times; MAX_VALUE means endless repetition.
 */
public final class ScaledDuration extends DelegatingTimeFilter {

   /**
    * Returns a timeline that plays {@code in} repeatedly, at most
    * {@code max} times; {@link Integer#MAX_VALUE} repeats without end.
    */
   /** The same as of, under the name the pulse builders call it by. */
   public static ScaledDuration repeat(final AbstractEffect in, final int max) {
      return of(in, max);
   }

   public static ScaledDuration of(final AbstractEffect in, final int max) {
      final ScaledDuration out = new ScaledDuration();
      out.delegate = in;
      out.factor = max;
      return out;
   }
   
   @Override
   public final long adjustTime(long loopTime) {
      // A delegate of zero or negative length always maps to time 0, which also avoids division by
      // zero.
      final long loopLength = delegate.getLength();
      if (loopLength > 0L) {
         final int loops = (int)(loopTime / loopLength) ;
         // After the last repetition, time holds at the end of one loop; with factor 3 and length
         // 100, time 350 gives 100.
         if (loops >= factor) {
            // overflown.
            return loopLength;
         }

         // within boundaries:
         loopTime = MathUtil.remainder(loopTime, loopLength);
         return loopTime;
      } else {
         return 0L;
      }
   }

   @Override
   public final byte getLevel() {
      return 4;
   }

   @Override
   public final long getLength() {
      if (factor != Integer.MAX_VALUE) {
         // The product is not checked for overflow; factor 3 with length 100 gives 300.
         return delegate.getLength() * factor;
      } else {
         return Long.MAX_VALUE;
      }
   }

   public ScaledDuration() {
   }
   
   public int factor;
}
