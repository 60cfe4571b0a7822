/*
 * Hands each block to the default preset's pool. A normal dispatch and a yield dispatch differ
 * only in the last flag passed to submit.
 */
package unnamed;

/**
 * Dispatcher for blocking I/O tasks, backed by the shared default scheduler.
 */
public final class IoDispatcher extends DispatcherBase {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContextLike context, Runnable block) {
	Preset.DEFAULT.pool.submit(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContextLike context, Runnable block) {
	Preset.DEFAULT.pool.submit(block, true, true);
    }

    @Override
    public final DispatcherBase limitedParallelism(int parallelism, String name) {
	GdxUtils.requirePositiveParallelism(parallelism);
	// At or above the scheduler's maximum, no limit is needed. The dispatcher is returned as it
	// is, or wrapped only to carry the name. Smaller values go to the base implementation.
	if(parallelism >= SchedulerLimits.MAX_PARALLELISM) return name != null ? new NamedDispatcher(this, name) : this;
	return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
	return "Dispatchers.IO";
    }
}
