package unnamed;

/**
 * The player's center mode choice as ActionRecorder.recordCenterMode records it: the acting nation and the chosen
 * step. Repeated choices within a turn edit the newest CenterModeAction in place.
 */
public final class CenterModeAction extends TimedEffect2 {
    /** The nation that chose. */
    public UnsignedByte playerId;
    /** The step chosen. */
    public ProgressStep value;

    public CenterModeAction(long duration) {
        super(duration);
    }
}
