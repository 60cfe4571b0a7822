package unnamed;

public final class MatchCounter {

  /**
   * Holds set items, an optional filter, and cached counts; -1 marks the counts as not yet
   * computed.
   */
  public static final TagSerializer DEFAULT_KEY = new TagSerializer((byte) 13);
  public static final TagSerializer CODEC = DEFAULT_KEY;

  public BitVector items;

  public BitVector filter;

  /** The set items (items), as the action history bar reads them; the reader sets both. */
  public BitVector entries;

  /** The filter (filter), as the action history bar reads it; the reader sets both. */
  public BitVector marks;

  public int matchCount;

  public int totalCount;

  public int lastIndex;

  public final MapTexture host;

  /** Counts set items (or set items that also pass the filter); cached after the first call. */
  public final int count(boolean matched) {
    // Both counts are computed together and cached. Changing items or filter later does not
    // refresh them unless totalCount is reset below zero.
    if(totalCount < 0) {
      int totalCount = 0;
      BitVector bv = this.items;
      int size = bv.size;
      int i = 0;
      if(0 < size) {
        do {
          int _index = i;
          ++i;
          boolean flag = bv.get(_index);
          if(flag)
            ++totalCount;
        }while(i < size);
      }
      this.totalCount = totalCount;
      int matchCount = 0;
      int j = this.items.size - 1;
      if(0 <= j) {
        do {
          int mIndex = j;
          --j;
          boolean exists = this.items.get(mIndex);
          if(exists && (filter == null || filter.get(mIndex))) {
            ++matchCount;
          }
        }while(0 <= j);
      }
      this.matchCount = matchCount;
    }
    return matched ? matchCount : totalCount;
  }

  public final int percentMatched() {
    int total = items.size;
    int matched = count(true);
    int size = items.size;
    int eachMatched = 0;
    if(size > 0)
      eachMatched = matched * 100 / size;
    float startTotal = (float) total;
    total += 5;
    float weightTotal = (float) total;
    // The first term is always zero, so the result is the percentage scaled by size/(size+5). For
    // example, 10 items with 50% matched gives 10/15*50, which is about 33.
    return MathUtil.round(5.0F / weightTotal * 0.0F + startTotal / weightTotal * eachMatched);
  }

  public MatchCounter(MapTexture host) {
    totalCount = -1;
    matchCount = -1;
    lastIndex = -1;
    this.host = host;
  }

  /** The count of set items, or of those that also pass the filter. */
  public final int getLevel(boolean matched) {
    return count(matched);
  }

  /** The share of set items that pass the filter, in percent. */
  public final int getPeak() {
    return percentMatched();
  }
}
