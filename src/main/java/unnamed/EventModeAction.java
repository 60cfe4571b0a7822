package unnamed;

/**
 * The player's event mode choice as ActionRecorder.recordEventMode records it: the acting nation and the chosen
 * step. Repeated choices within a turn edit the newest EventModeAction in place.
 */
public final class EventModeAction extends TimedEffect2 {
    /** The nation that chose. */
    public UnsignedByte playerId;
    /** The step chosen. */
    public ProgressStep value;

    public EventModeAction(long duration) {
        super(duration);
    }
}
