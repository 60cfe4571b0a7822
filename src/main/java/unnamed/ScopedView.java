package unnamed;

public final class ScopedView extends DelegatingView2 {
    /** The presenter this view shows, under the names its callers read it by. */
    public final CoinsScreenBase content;
    public final CoinsScreenBase delegate;
    public final CoinsScreenBase adapter;

    /**
     * Passes straight to the delegate view with no state of its own.
     */
    public ScopedView(CoinsScreenBase screen) {
        super(screen);
        this.content = screen;
        this.delegate = screen;
        this.adapter = screen;
    }
}
