package unnamed;

/**
 * The base of the coroutine dispatchers: the context element under the interceptor key that
 * decides on which thread a resumed coroutine runs.
 */
public abstract class DispatcherBase extends KeyedElement {

    public DispatcherBase() {
        super(DateNavigator.INTERCEPTOR_KEY);
    }

    /** Runs block on this dispatcher's threads. */
    public abstract void dispatch(CoroutineContextLike context, Runnable block);

    /** A yielding coroutine goes to the back of the queue like any other dispatch. */
    public void dispatchYield(CoroutineContextLike context, Runnable block) {
        dispatch(context, block);
    }

    /** A dispatcher that runs work on its own threads always has to dispatch. */
    public boolean isDispatchNeeded(CoroutineContextLike context) {
        return true;
    }

    /**
     * A view of this dispatcher that runs at most parallelism blocks at once; the name, when
     * given, is its string form.
     */
    public DispatcherBase limitedParallelism(int parallelism, String name) {
        GdxUtils.requirePositiveParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism, name);
    }
}
