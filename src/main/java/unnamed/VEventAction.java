package unnamed;

/**
 * The player's event value choice as ActionRecorder.recordVEvent records it: the acting nation and the chosen
 * step. Repeated choices within a turn edit the newest VEventAction in place.
 */
public final class VEventAction extends TimedEffect2 {
    /** The nation that chose. */
    public UnsignedByte playerId;
    /** The step chosen. */
    public ProgressStep value;

    public VEventAction(long duration) {
        super(duration);
    }
}
