/*
 * A delegating view around a coins screen, carrying a settable options task.
 */
package unnamed;

public final class WrappedPanel extends DelegatingView2 {

    public TaggedTask options;

    public WrappedPanel(CoinsScreenBase b) {
        super(b);
    }
}
