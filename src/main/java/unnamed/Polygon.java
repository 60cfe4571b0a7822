package unnamed;

public final class Polygon implements Lifecycle2 {

    public static final RecordCodec ZERO = new RecordCodec((byte) 2);
    public PointCluster points;
    public CompassDirection2 labels;
    public PathShape cachedBounds;
    public PathShape cachedCentroid;
    /** The centre point (centerX, centerY), cached on first use by the map editor's link drawing, like cachedBounds. */
    public Point2i cachedCenter;
    public Point2i minBounds;
    public Point2i midBounds;
    public Point2i maxBounds;
    public Point2i lowBounds;
    public Point2i highBounds;
    public ObjectList entries;

    @Override
    public final void release() {
    }

    public final PolygonEntry getEntry(int index) {
        return (PolygonEntry) entries.get(index);
    }

    /**
     * The mean of the five bound points uses integer division, truncating toward zero. For
     * example, x values 0, 1, 2, 3, 5 give 11 / 5 = 2.
     */
    public final int averageX() {
        int sum = minBounds.x + midBounds.x + maxBounds.x + lowBounds.x + highBounds.x;
        return sum / 5;
    }

    public final int averageY() {
        int sum = minBounds.y + midBounds.y + maxBounds.y + lowBounds.y + highBounds.y;
        return sum / 5;
    }

    public final int averageA() {
        return averageX();
    }

    public final int averageB() {
        return averageY();
    }

    public final int centerX() {
        return averageX();
    }

    public final int centerY() {
        return averageY();
    }

    /**
     * The name label point: the first anchor, which the map editor puts just above the centre of
     * a land province and on the centre of a sea one.
     */
    public final int labelX() {
        return minBounds.x;
    }

    public final int labelY() {
        return minBounds.y;
    }

    public Polygon() {
        super();
        this.cachedBounds = null;
        this.cachedCentroid = null;
    }

    /**
     * The polyline is built on first use and cached; it is not rebuilt if points changes later.
     */
    public final PathShape getCachedBounds() {
        PathShape bounds = cachedBounds;
        if (bounds == null) {
            bounds = points.toPolyline(true);
            cachedBounds = bounds;
        }
        return bounds;
    }

    public final int getCount() {
        return points.points.size;
    }

    public final int pointCount() {
        return getCount();
    }

    /** The vertex count, the same as pointCount. */
    public final int getPointCount() {
        return pointCount();
    }

    /** The closed outline of the province (the cached polygon), as the map image export fills it. */
    public final PathShape toOutline() {
        return getCachedBounds();
    }

    public final int size() {
        return getCount();
    }

    public final Point2i getPoint(int index) {
        return points.pointAt(index);
    }

    /** A label entry: the data entry and its optional position, as RecordCodec writes them. */
    public final Pair getLabel(int index) {
        return (Pair) entries.get(index);
    }

    /** The outline, the same as getCachedBounds. */
    public final PathShape getShape() {
        return getCachedBounds();
    }

    public final long area() {
        return computeArea();
    }

    // Shoelace formula over the polygon's vertices.
    public final long computeArea() {
        long acc = 0;
        int count = this.points.points.size;
        for (int i = 0; i < count; ++i) {
            // The modulo wraps the last vertex back to the first, which closes the polygon.
            int next = (i + 1) % count;
            acc += (long) this.points.pointAt(i).x * this.points.pointAt(next).y - (long) this.points.pointAt(i).y * this.points.pointAt(next).x;
        }
        // The sum is twice the signed area. For example, the square (0,0),(2,0),(2,2),(0,2) sums
        // to 8, which halves to 4.
        return MathUtil.toArea(acc / 2);
    }

    @Override
    public final void refresh() {
        throw null;
    }
}
