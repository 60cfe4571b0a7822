package unnamed;

/**
 * The id of a plan, as the plan cache files a plan's record by it; equality and ordering follow
 * the wrapped value.
 */
public final class PlanKey extends ComparableHolder2 {

    public PlanKey(Comparable value) {
        super(value);
    }
}
