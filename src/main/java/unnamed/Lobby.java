package unnamed;

/**
 * The lobby of a game (GameHandle.lobby()): the entry selected in it, whose id the join request
 * writes after the room's id; null while nothing is selected (MultiActionCallback kind 20).
 */
public final class Lobby {
    public RoomEntry selected;

    public final RoomEntry selectedEntry() {
        return this.selected;
    }
}
