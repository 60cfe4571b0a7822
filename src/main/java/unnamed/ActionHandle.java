package unnamed;

/**
^ * A pillage order (SwitchTask code 6), stamped with the turn of the session's world: the target
 * that is pillaged and the item taken.
 */
public final class ActionHandle {
    public final long turnId;
    public UnsignedByte targetId;
    public UnsignedByte itemId;

    public ActionHandle(long turnId) {
        this.turnId = turnId;
    }
}
