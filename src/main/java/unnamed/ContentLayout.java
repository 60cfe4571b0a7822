package unnamed;

/**
 * Where and how large a hosted popup is laid out (ContentHostView): the side of the screen it is
 * anchored to, its size, and its outer and inner margins. PopupScreen(ViewHost)
 * copies a host's layout field by field into the ResultsLayout of the nested results popup.
 */
public class ContentLayout {
    public CompassDirection anchor;
    public Dimension size;
    public Margin outer;
    public Margin inner;

    public ContentLayout() {
        this.anchor = CompassDirection.NORTH;
        this.outer = Margin.NONE;
        this.inner = Margin.NONE;
    }

    public ContentLayout(CompassDirection anchor, Dimension size, Margin outer, Margin inner) {
        this.anchor = anchor;
        this.size = size;
        this.outer = outer;
        this.inner = inner;
    }

    /** Takes over the four fields of the other layout. */
    public final void copyFrom(ContentLayout other) {
        this.anchor = other.anchor;
        this.size = other.size;
        this.outer = other.outer;
        this.inner = other.inner;
    }
}
