package unnamed;

/**
 * Combines the scores of two score calculators.
 */
public final class MinFunction implements ScoreCalculator
{
   /** The two calculators whose results to combine. */
   public ScoreCalculator first, second;

   @Override
   public final int computeScore(float value1, float value2, float value3
      , float value4, float value5, float value6)
   {
      // Both calculators must be set; each gets the same six inputs, and the two results are
      // merged with GameUtils.multiplyColors.
      return GameUtils.multiplyColors(first.computeScore(value1, value2, value3, value4
         , value5, value6), second.computeScore(value1, value2, value3, value4, value5
         , value6));
   }
}
