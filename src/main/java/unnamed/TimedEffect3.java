package unnamed;

/**
 * Turn step on one piece, stored as the piece's reference, with an amount; a replay shows it to
 * the piece's owner.
 */
public final class TimedEffect3 extends ProcessingStep {
    public static final RecordCodec2 SERIALIZER = new RecordCodec2((byte) 24);
    public UnsignedByte mapRef;
    public int amount;

    @Override
    public int getPriority() {
        return 917;
    }

    /** Changes the happiness of the piece's settlement by amount; the event drew it within 0..100. */
    @Override
    public void preProcess(GameWorld world) {
        ProvinceState title = getUnit(world).titleState;
        title.morale = (byte) (title.morale + amount);
    }

    /** The piece that the step names. */
    public final Effect getUnit(GameWorld world) {
        return world.findPieceById(mapRef);
    }
}
