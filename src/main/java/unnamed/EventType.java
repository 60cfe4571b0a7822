package unnamed;

/**
 * Events that the play state reports while the player ends a turn: a click on the map, the check
 * before the turn ends, and the end of the turn. They are tracked as the other logged events are
 * (AppUtils.fireEvent), so each is an EntityId, numbered on from the named tags (Tags.STATUS_TAG,
 * StatusInfo.REFRESH) so that none of them is taken for another event.
 */
public final class EventType {
    public static final EntityId CLICK = new EntityId(199);
    public static final EntityId TURN_CHECK = new EntityId(200);
    public static final EntityId TURN_END = new EntityId(201);

    private EventType() {
    }
}
