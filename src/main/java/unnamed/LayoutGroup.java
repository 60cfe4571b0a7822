package unnamed;

/**
 * A group on the plain peer (paints nothing) whose subclass places each child itself: its setSize gives
 * every child its bounds through setChildBounds.
 */
public abstract class LayoutGroup extends GuiGroup {

    public LayoutGroup(int capacity) {
        super(new ByteStateHandler((byte) 0), capacity);
    }

    public final void setChildBounds(Content child, int x, int y, int width, int height) {
        child.setBounds(x, y, width, height);
    }
}
