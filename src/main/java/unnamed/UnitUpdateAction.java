package unnamed;

/**
 * The unit the player updated, as ActionRecorder.recordUnitUpdate records it.
 */
public final class UnitUpdateAction extends TimedEffect2 {
    /** The key of the unit. */
    public UnsignedByte unitId;

    public UnitUpdateAction(long duration) {
        super(duration);
    }
}
