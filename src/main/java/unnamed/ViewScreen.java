/*
 * Screen whose content is its scene panel; all five fields start null, so getContent returns null
 * until scene is set.
 */
package unnamed;

public final class ViewScreen extends CoinsScreenBase {

    public final static ComponentFactory2 FACTORY = new ComponentFactory2((byte)3);

    public MultiListener2 listener;

    public TextWidget2 cursor;

    public ProgressTracker2 focus;

    public BoxLayoutPanel scene;

    public TextBuffer state;

    public ViewScreen(Object object, byte b) {
        super(object, b);
    }

    @Override
    public final Content getContent() {
        return this.scene;
    }
}
