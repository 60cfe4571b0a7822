package unnamed;

/**
 * The space around a popup's content, in pixels per side: the outer margin keeps the frame off the
 * screen edges and the inner one keeps the content off the frame (ContentLayout outer and inner).
 */
public final class Margin {
    public static final Margin NONE = new Margin(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** All-zero sides give the shared NONE. */
    public static Margin of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? NONE : new Margin(left, top, right, bottom);
    }

    /** The same space on every side. */
    public static Margin of(int all) {
        return of(all, all, all, all);
    }

    public final int horizontal() {
        return left + right;
    }

    public final int vertical() {
        return top + bottom;
    }
}
