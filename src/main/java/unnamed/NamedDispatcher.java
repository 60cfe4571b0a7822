/*
 * Wraps a dispatcher so that dispatch, dispatchYield and isDispatchNeeded pass their arguments
 * straight to the delegate and return its result. The wrapper adds no scheduling of its own and
 * implements DispatcherMarker itself. Only its string form differs from the delegate's.
 */
package unnamed;

/**
 * Forwards all dispatching to {@code delegate} and uses {@code name} as its string form.
 */
public final class NamedDispatcher extends DispatcherBase implements DispatcherMarker {
    public final DispatcherBase delegate;
    public final String name;

    public NamedDispatcher(DispatcherBase delegate, String name) {
        if (!(delegate instanceof DispatcherMarker)) {
            int flag = Checks.flag;
        }
        this.delegate = delegate;
        // The name is returned as it is, so a null name makes toString return null.
        this.name = name;
    }

    @Override
    public final void dispatch(CoroutineContextLike context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public final void dispatchYield(CoroutineContextLike context, Runnable block) {
        delegate.dispatchYield(context, block);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContextLike context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public final String toString() {
        return name;
    }
}
