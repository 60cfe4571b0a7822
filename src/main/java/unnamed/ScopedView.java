package unnamed;

public final class ScopedView extends DelegatingView2 {
    /**
     * Passes straight to the delegate view with no state of its own.
     */
    public ScopedView(CoinsScreenBase screen) {
        super(screen);
    }
}
