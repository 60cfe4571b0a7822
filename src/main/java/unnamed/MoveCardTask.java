package unnamed;

/**
 * The step that ConflictCheckRule builds (priority 403): the province, the front, the new piece's
 * id, the piece number and the text, as TaggedSerializer kind 19 reads and writes them.
 */
public final class MoveCardTask extends ProcessingStep {
    public static final TaggedSerializer SPEC = new TaggedSerializer((byte) 19);
    public UnsignedByte sourceCard;
    public UnsignedByte targetZone;
    public UnsignedByte destination;
    public int amount;
    public String label;

    @Override
    public final int getPriority() {
        return 403;
    }
}
