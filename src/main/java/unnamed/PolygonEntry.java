package unnamed;

/**
 * One entry of a polygon's list, as the map codec reads it: a data entry and the point it sits
 * at, which value gives.
 */
public final class PolygonEntry extends Pair {
    public final Point2i value;

    public PolygonEntry(DataEntry first, Point2i value) {
        super(first, value);
        this.value = value;
    }
}
