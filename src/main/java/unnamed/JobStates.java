package unnamed;

/**
 * The markers that a CoroutineJob holds as its state while it is not complete.
 */
public final class JobStates {
    /** Created inactive; start() makes it active. */
    public static final MarkerSymbol created = new MarkerSymbol("NEW");

    public static final MarkerSymbol active = new MarkerSymbol("ACTIVE");

    /**
     * What a completion answers while the final state still waits for children, so that its
     * caller keeps suspending; a CoroutineJob tracks no children and completes at once.
     */
    public static final MarkerSymbol waitingChildren = new MarkerSymbol("COMPLETING_WAITING_CHILDREN");
}
