package unnamed;

/** The name some callers use for LayoutWrapper, which extends it; it stands between LayoutWrapper and LayoutPanel. */
public abstract class PaddingBox extends LayoutPanel {
    protected PaddingBox(ComponentSource peerNode) {
        super(peerNode);
    }

    public abstract int getPreferredWidth(final int margin);
    public abstract int getPreferredHeight();
    public abstract int getPreferredHeightFor(final int param);
    public abstract int getMinWidth();

    /** The height for a width and the natural width under the names that BaseWidget asks them by. */
    @Override
    public int getHeightForWidth(int width) {
        return getPreferredHeightFor(width);
    }

    @Override
    public int getPreferredWidth() {
        return getMinWidth();
    }

    public abstract void setSize(final int width, final int height);
    public abstract NoOpListener2 getContext();
    public abstract void applyTheme(ThemeFactory factory);
    public abstract Content getChild();
}
