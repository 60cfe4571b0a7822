package unnamed;

/**
 * Two regions, each with the pair of values that goes with it.
 */
public final class FadeHolder {
    public Region firstRegion;
    public int firstValue;
    public int secondValue;
    public Region secondRegion;
    public int thirdValue;
    public int fourthValue;
}
