package unnamed;

/**
 * An offer to a nation (SwitchTask code 7): an action of the turn, stamped with the world's turn as
 * the recorder's actions are (ActionRecorder.recordReference), and handed to the recorder like the
 * orders that play handlers build themselves (enqueue): the nation the offer goes to and the item
 * offered.
 */
public final class ActionHandle2 extends TimedEffect2 {
    public UnsignedByte targetId;
    public UnsignedByte itemId;

    public ActionHandle2(long turnId) {
        super(turnId);
    }
}
