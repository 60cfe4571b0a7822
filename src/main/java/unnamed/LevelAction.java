package unnamed;

/**
 * A level set on a province for a nation, as ActionRecorder.recordLevel records it.
 */
public final class LevelAction extends TimedEffect2 {
    /** The province the level is set on. */
    public UnsignedByte provinceId;
    /** The nation that set it. */
    public UnsignedByte playerId;
    /** The level chosen. */
    public int level;

    public LevelAction(long duration) {
        super(duration);
    }
}
