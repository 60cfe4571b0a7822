package unnamed;

/**
 * The answer to a range request: the range found, or null when the server has none (the reader
 * then falls back to Range.empty()).
 */
public final class RangeResult {

   public final Range range;

   public RangeResult(Range range) {
      this.range = range;
   }
}
