package unnamed;

/**
 * The lobby of a room as the kick handler (TaskRunner2 kind 27) reads it: the roster is the lobby
 * panel that the rating updater draws into, and the four member lists are the updater's per-peer
 * maps (ratings, trends, ages and scores, each keyed by the peer's user key), so a kicked player
 * is dropped from all of them before the lobby is refreshed.
 */
public final class RoomAdapter extends Adapter {
    public final RatingUpdater updater;
    public final KeyedSortedCollection memberList;
    public final KeyedSortedCollection readyList;
    public final KeyedSortedCollection waitingList;
    public final KeyedSortedCollection inviteList;

    public RoomAdapter(RatingUpdater updater) {
        super(updater.owner);
        this.updater = updater;
        this.memberList = updater.ratingMap;
        this.readyList = updater.trendMap;
        this.waitingList = updater.ageMap;
        this.inviteList = updater.scoreMap;
    }
}
