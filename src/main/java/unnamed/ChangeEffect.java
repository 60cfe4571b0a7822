package unnamed;

/**
 * The step of priority 410: two references, as TaggedSerializer kind 24 reads and writes them.
 */
public final class ChangeEffect extends ProcessingStep {
    public static final TaggedSerializer TYPE = new TaggedSerializer((byte) 24);
    public UnsignedByte primary;
    public UnsignedByte secondary;

    @Override
    public final int getPriority() {
        return 410;
    }
}
