package unnamed;

/**
 * Turn step on one piece, stored as the piece's reference, with an amount; a replay shows it to
 * the piece's owner.
 */
public final class TimedEffect3 extends ProcessingStep {
    public UnsignedByte mapRef;
    public int amount;

    /** The piece that the step names. */
    public final Effect getUnit(GameWorld world) {
        return world.findPieceById(mapRef);
    }
}
