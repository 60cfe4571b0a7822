package unnamed;

/**
 * Where and how large a hosted popup is laid out (ContentHostView): the side of the screen it is
 * anchored to (a), its size (b), and its outer (c) and inner (d) margins. PopupScreen(ViewHost)
 * copies a host's layout field by field into the ResultsLayout of the nested results popup.
 */
public class ContentLayout {
    public CompassDirection a;
    public Dimension b;
    public Margin c;
    public Margin d;

    public ContentLayout() {
        this.a = CompassDirection.NORTH;
        this.c = Margin.NONE;
        this.d = Margin.NONE;
    }

    public ContentLayout(CompassDirection anchor, Dimension size, Margin outer, Margin inner) {
        this.a = anchor;
        this.b = size;
        this.c = outer;
        this.d = inner;
    }

    /** Takes over the four fields of the other layout. */
    public final void copyFrom(ContentLayout other) {
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
    }
}
