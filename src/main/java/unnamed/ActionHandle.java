package unnamed;

/**
 * A pillage order (SwitchTask code 6): an action of the turn, stamped with the world's turn as the
 * recorder's actions are (ActionRecorder.recordReference), and handed to the recorder like the
 * orders that play handlers build themselves (enqueue): the target that is pillaged and the item
 * taken.
 */
public final class ActionHandle extends TimedEffect2 {
    public UnsignedByte targetId;
    public UnsignedByte itemId;

    public ActionHandle(long turnId) {
        super(turnId);
    }
}
