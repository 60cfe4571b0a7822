package unnamed;

/**
 * The details of a plan, filed in the plan cache by their own key: a plan points to them by its
 * details key, and every change carries a fresh revision, the newest of which the next request
 * asks past.
 */
public final class PlanDetails implements Identifiable {
    public ComparableValueBox key;
    public UpdateMark revision;

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }
}
