package unnamed;

/**
 * The schedule that the pool service keeps (PoolModel.helper, an AnalysisController), as the
 * schedule views read it (ModeDelegatingPanel modes 2 and 3: TargetPreviewView, ReactiveCursor):
 * the timer items are the controller's first cache, the state items (keyed by playlist key, as
 * ItemIdentity) its second, and update is its refresh, which asks the pool again once the last
 * answer is 25 seconds old (85 while a refresh is pending). Both lists are the controller's own,
 * so they change in place when an answer arrives.
 */
public final class ScheduleState {
	/** The pool's schedule cache that this state reads. */
	public final AnalysisController source;
	/** The timed entries: AnalysisController.cacheA. */
	public final KeyedSortedCollection timerItems;
	/** The entries keyed by playlist key: AnalysisController.cacheB. */
	public final KeyedSortedCollection stateItems;

	public ScheduleState(AnalysisController source) {
		this.source = source;
		this.timerItems = source.cacheA;
		this.stateItems = source.cacheB;
	}

	/** The schedule of the pool service that the model holds. */
	public ScheduleState(PoolModel pool) {
		this(pool.helper);
	}

	/** Asks the pool for newer entries when the last answer is stale; on the render thread. */
	public final void update() {
		this.source.refreshIfStale();
	}
}
