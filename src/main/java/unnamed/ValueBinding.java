/*
 * A processing step with empty pre- and post-processing hooks and a fixed priority of 918. It
 * stores two UnsignedByte fields and resolves each one through the world's findNationById.
 */
package unnamed;

public final class ValueBinding extends ProcessingStep
{
    public static final RecordCodec2 ROW_TYPE_ID;
    public UnsignedByte sourceField;
    public UnsignedByte targetField;

    @Override
    public final void postProcess( final GameWorld gameWorld ) {
    }

    @Override
    public final void preProcess( final GameWorld region ) {
    }

    @Override
    public final int getPriority() {
        return 918;
    }

    /**
     * getTarget and getSource differ only in which stored field they pass to the lookup.
     */
    public final PlayerState getTarget( final GameWorld region ) {
        return region.findNationById(this.targetField);
    }

    public final PlayerState getSource( final GameWorld region ) {
        return region.findNationById(this.sourceField);
    }

    static {
        ROW_TYPE_ID = new RecordCodec2((byte) 28);
    }
}
