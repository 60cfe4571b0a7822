package unnamed;

/**
 * The lobby of a game (GameHandle.lobby()): the entry selected in it, whose id the join request
 * writes after the room's id; null while nothing is selected (MultiActionCallback kind 20).
 */
public final class Lobby {
    public RoomEntry selected;
    /**
     * The room's "game" service session, which sends the game's world requests (load, retry,
     * upload: WorldLoader, PendingAction 9/11, TaggedCallback's default kind); set from the room
     * when the game handle is made.
     */
    public RequestSender requestSender;

    public final RoomEntry selectedEntry() {
        return this.selected;
    }
}
