/*
 * Wraps a BaseAction by passing it straight to the DelegatingView2 superclass constructor.
 */
package unnamed;

public final class ContentWrapper extends DelegatingView2 {
    public ContentWrapper(BaseAction action) {
        super(action);
    }
}
