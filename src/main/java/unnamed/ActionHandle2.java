package unnamed;

/**
 * An offer to a nation (SwitchTask code 7), stamped with the turn of the session's world: the
 * nation the offer goes to and the item offered.
 */
public final class ActionHandle2 {
    public final long turnId;
    public UnsignedByte targetId;
    public UnsignedByte itemId;

    public ActionHandle2(long turnId) {
        this.turnId = turnId;
    }
}
