/*
 * Describes where an element sits in a cell: a horizontal and a vertical alignment plus two gaps.
 * parse reads it from comma-separated text such as "l,t,4,2", and create fills the fields
 * directly.
 */
package unnamed;

public final class CellPlacement {

    /**
     * Typed loosely so the constructor can store a ComparableValue2; getFill casts it back, which
     * succeeds only while it holds an Alignment2, as create and setFill store.
     */
    public Comparable horizontal;
    public Object vertical;
    public int gapX;
    public int gapY;

    /** The horizontal alignment, under the name that a button row's layout sets it by. */
    public Alignment2 getFill() {
        return (Alignment2) this.horizontal;
    }

    public void setFill(Alignment2 fill) {
        this.horizontal = fill;
    }

    public CellPlacement() {

    }

    public CellPlacement(ComparableValue2 horizontal, int gapX, int gapY, ColorFilter vertical) {
        this.horizontal = horizontal;
        this.gapX = gapX;
        this.gapY = gapY;
        this.vertical = vertical;
    }


    public static CellPlacement create(Alignment2 horizontal, VerticalAlign vertical, int gapX, int gapY) {
        CellPlacement l = new CellPlacement();
        l.horizontal = horizontal;
        l.vertical = vertical;
        l.gapX = gapX;
        l.gapY = gapY;
        return l;
    }

    /**
     * Only the first character of each of the first two parts counts, in either case: "l,t,4,2"
     * gives LEFT, TOP, gapX 4 and gapY 2. Null or empty text gives a centred, middle placement
     * with no gaps.
     */
    public static CellPlacement parse(String label) {
        if (label == null || "".equals(label)) {
            return CellPlacement.create(Alignment2.CENTER, VerticalAlign.MIDDLE, 0, 0);
        }
        Alignment2 h;
        VerticalAlign v;
        String[] nr = label.split(",");
        switch (nr[0].charAt(0)) {
            case 'l':
                h = Alignment2.LEFT;
                break;
            case 'r':
                h = Alignment2.RIGHT;
                break;
            case 'c':
                h = Alignment2.CENTER;
                break;
            case 'f':
                h = Alignment2.FILL_X;
                break;
            case 'C':
                h = Alignment2.CENTER;
                break;
            case 'L':
                h = Alignment2.LEFT;
                break;
            case 'R':
                h = Alignment2.RIGHT;
                break;
            case 'F':
                h = Alignment2.FILL_X;
                break;
            default:
                // An unknown letter is reported and null is returned, so callers must handle a
                // null placement.
                ErrorReporter.reportWithPrefix(nr[0], "Placement no implemented: ");
                return null;
        }
        switch (nr[1].charAt(0)) {
            case 't':
                v = VerticalAlign.TOP;
                break;
            case 'b':
                v = VerticalAlign.BOTTOM;
                break;
            case 'm':
                v = VerticalAlign.MIDDLE;
                break;
            case 'f':
                v = VerticalAlign.FILL_Y;
                break;
            case 'T':
                v = VerticalAlign.TOP;
                break;
            case 'B':
                v = VerticalAlign.BOTTOM;
                break;
            case 'M':
                v = VerticalAlign.MIDDLE;
                break;
            case 'F':
                v = VerticalAlign.FILL_Y;
                break;
            default:
                ErrorReporter.reportWithPrefix(nr[1], "Placement no implemented: ");
                return null;
        }
        // Fewer than four parts, an empty part, or a gap that is not a plain integer (a leading
        // space included) throws here instead of being reported.
        return create(h, v, Integer.parseInt(nr[2]), Integer.parseInt(nr[3]));
    }
}
