package unnamed;

/**
 * The step record of RecordCodec2 kind 19: a reference and an amount, in the order the codec reads
 * and writes them.
 */
public final class TargetAmountAction extends ProcessingStep {
    public UnsignedByte target;
    public int amount;
}
