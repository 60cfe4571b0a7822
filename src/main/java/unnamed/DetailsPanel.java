/*
 * Wraps a screen in a delegating view that also holds an overlay field.
 */
package unnamed;

public final class DetailsPanel extends DelegatingView2 {
    public EventBuilder overlay;

    public DetailsPanel(CoinsScreenBase screen) {
        super(screen);
    }
}
