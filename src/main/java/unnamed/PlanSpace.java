package unnamed;

/**
 * A plan space, filed in the plan cache by its key: the resource its content is loaded from, the
 * time it runs out (null: never; an expired space is dropped from the cache), and the revision of
 * its last change, the newest of which the next request asks past.
 */
public final class PlanSpace implements Identifiable {
    public PlaylistKey key;
    public UpdateMark revision;
    public DateTime expiresAt;
    public ResourceHolder3 resource;

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }
}
