/*
 * Scroll bar that resets its view each time it is hidden.
 */
package unnamed;

public final class ResettingPanel extends ScrollBar {

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The superclass is told first; the reset runs only on hiding, never on showing.
        if (!visible) {
            getView().reset();
        }
    }

    public ResettingPanel(EditorCallback model, Content content) {
        super(model, content);
    }
}
