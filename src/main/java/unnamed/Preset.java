package unnamed;

/**
 * The default dispatcher: coroutines that name no other run on the CPU threads of the shared
 * scheduler pool, which the I/O dispatcher uses too.
 */
public final class Preset extends DispatcherBase {
    public static final Preset DEFAULT = new Preset(new SchedulerPool("DefaultDispatcher"));

    public final SchedulerPool pool;

    public Preset(SchedulerPool pool) {
        this.pool = pool;
    }

    @Override
    public final void dispatch(CoroutineContextLike context, Runnable block) {
        pool.submit(block, false, false);
    }

    @Override
    public final void dispatchYield(CoroutineContextLike context, Runnable block) {
        pool.submit(block, false, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
