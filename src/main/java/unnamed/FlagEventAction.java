package unnamed;

/**
 * The player's flag event choice as ActionRecorder.recordFlagEvent records it: the acting nation and the chosen
 * step. Repeated choices within a turn edit the newest FlagEventAction in place.
 */
public final class FlagEventAction extends TimedEffect2 {
    /** The nation that chose. */
    public UnsignedByte playerId;
    /** The step chosen. */
    public ProgressStep value;

    public FlagEventAction(long duration) {
        super(duration);
    }
}
