package unnamed;

/**
 * The step record of RecordCodec2 kind 14: two references and two amounts, in the order the codec
 * reads and writes them.
 */
public final class PairAmountAction extends ProcessingStep {
    public UnsignedByte first;
    public UnsignedByte second;
    public int amountA;
    public int amountB;
}
