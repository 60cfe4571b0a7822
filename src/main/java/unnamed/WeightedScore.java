/*
 * Star-rating statistics for one key. weights holds vote counts indexed by rating ordinal, and the
 * weighted sum and vote count are computed lazily and cached. Nothing in this class resets the
 * caches, so changes to weights after the first read are not reflected.
 */
package unnamed;

public final class WeightedScore implements Identifiable {
   public final ComparableValueBox key;
   public long[] weights;
   public long weightedSum;
   public long cachedCount;

   public WeightedScore(ComparableValueBox key) {
      this.key = key;
      // −1 marks each cache as not yet computed.
      this.weightedSum = -1L;
      this.cachedCount = -1L;
   }

   public final float getScore() {
      if (this.weightedSum < 0L) {
         this.weightedSum = 0L;

         for(int i = 0; i < Segment.VALUES.length; ++i) {
            long sum = this.weightedSum;
            // Each rating contributes its vote count times its star value. For example, 2 votes at
            // 5 and 1 at 3 give a sum of 13 over 3 votes, a score of about 4.33.
            this.weightedSum = this.weights[StarRating.VALUES[i].ordinal()] * (long)StarRating.VALUES[i].value + sum;
         }
      }

      long sum = this.weightedSum;
      long count = this.getCount();
      // With no votes the score is 0 rather than a division by zero.
      return count != 0L ? (float)sum / (float)count : 0.0F;
   }

   public final float getScoreIfEnough() {
      // Fewer than 7 votes score 0, so sparsely rated items rank below rated ones.
      return this.getCount() >= 7L ? this.getScore() : 0.0F;
   }

   /** The mean star count, as the rating widget shows it. */
   public final float getAverage() {
      return this.getScore();
   }

   /** The ranking key: the mean once enough votes are counted, else 0. */
   public final float getPrimaryValue() {
      return this.getScoreIfEnough();
   }

   /** The tie-breaker of the ranking: the number of votes. */
   public final long getSecondaryValue() {
      return this.getCount();
   }

   public final long getCount() {
      if (this.cachedCount < 0L) {
         this.cachedCount = 0L;

         for(int i = 0; i < Segment.VALUES.length; ++i) {
            this.cachedCount += (long)this.weights[Segment.VALUES[i].ordinal()];
         }
      }

      return this.cachedCount;
   }

   @Override
   public final ComparableValueBox id() {
      return this.key;
   }

   @Override
   public final String toString() {
      // The score is scaled by 100 and truncated, so 4.33 is passed as 433 with 100.
      return FractionFormat.INSTANCE.formatWithUnit((int)(this.getScore() * 100.0F), 100L);
   }
}
