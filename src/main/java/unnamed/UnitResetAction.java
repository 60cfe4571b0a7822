package unnamed;

/**
 * The unit the player reset, as ActionRecorder.recordUnitReset records it.
 */
public final class UnitResetAction extends TimedEffect2 {
    /** The key of the unit. */
    public UnsignedByte unitId;

    public UnitResetAction(long duration) {
        super(duration);
    }
}
