package unnamed;

/**
 * Layout wrapper that adds a title bar and icon view field to the base constructor.
 */
public final class SlotWidget extends LayoutWrapper {
    public StateContract titleBar;
    public IconView iconView;
    public SlotWidget(NoOpListener2 listener, Content content, int width, int height) {
        super(listener, content, width, height);
    }

    /** Takes the box as the slot's content (a slot made without content gets its row this way). */
    public final void attachBox(BoxLayoutPanel box) {
        setChild(box);
    }
}
