package unnamed;

/**
 * Adds a mutable screen router to Adapter.
 */
public final class ViewStateHolder extends Adapter {
    public EventRouter clickHandler;

    public ViewStateHolder(BaseAction action) {
        super(action);
    }

    /** Wraps a store page (DispatchCallback's category rows), whose clicks go to clickHandler. */
    public ViewStateHolder(CoinsScreenBase screen) {
        super(screen);
    }
}
