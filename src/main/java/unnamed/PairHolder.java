package unnamed;

/**
 * The game whose details the game screen's tooltip shows (DetailsModel.getPair): left is the
 * game's handle in its room (the room controller, the game's record as state, and the fetch task
 * of its wall), right the game's snapshot, whose link finds the game through the room.
 */
public final class PairHolder {
    /** The game's handle: its host room and the fetch task the tooltip binds to. */
    public GameHandle left;

    /** The game's snapshot: its link keys the game in the room. */
    public GameSnapshot2 right;
}
