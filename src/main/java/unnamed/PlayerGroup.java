package unnamed;

/**
 * A plan, filed in the plan cache (a PlayerRecord, under its key) when a plan load merges it: the
 * key of the details it points to (linked once those are cached), and the revision of its last
 * change, the newest of which the next request asks past.
 */
public final class PlayerGroup implements Identifiable {
    public PlanKey key;
    public ComparableValueBox detailsKey;
    public UpdateMark revision;

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }
}
