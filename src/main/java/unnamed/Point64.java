package unnamed;

// A pair of long values.
public final class Point64 {
    public long x;
    public long y;

    public static final PayloadCodec EMPTY_COMPARATOR = new PayloadCodec((byte) 19);
    public static final PayloadCodec codec = EMPTY_COMPARATOR;

    // Creates a new Point64 with x = -1 and y = 0.
    public static Point64 create() {
        Point64 point = new Point64();

        // Set default value.
        point.x = -1l;
        point.y = 0;

        return point;
    }
}
