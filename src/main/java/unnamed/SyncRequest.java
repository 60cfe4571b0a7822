package unnamed;

/**
 * The request for one enrol record of a room (TaskCallbackImpl kind 7): the record of a track for
 * the logged-in user. Its id is the enrol key the record is stored under (CachedDataSource of the
 * track and the user), as the enrol submit builds it.
 */
public final class SyncRequest implements Identifiable {
    public final PlayKey track;
    public final MapTexture user;
    public final CachedDataSource key;

    public SyncRequest(PlayKey track, MapTexture user) {
        this.track = track;
        this.user = user;
        this.key = new CachedDataSource(track, user);
    }

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }
}
