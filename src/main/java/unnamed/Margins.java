package unnamed;

/**
 * The space a row keeps free before its content (start) and after it (end), and above (top)
 * and below it (bottom), in pixels. Owners change a row's margins in place and lay it out again.
 */
public final class Margins {
    /** No margins, for the views that keep none. */
    public static final Margins DEFAULT = new Margins(0, 0, 0, 0);

    public int start;
    public int end;
    public int top;
    public int bottom;

    public Margins(int start, int end, int top, int bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    public static Margins of(int start, int end, int top, int bottom) {
        return new Margins(start, end, top, bottom);
    }
}
