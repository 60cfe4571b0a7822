package unnamed;

/**
 * A mutable grid position; the coordinates are 16-bit, as Region's codec stores them.
 */
public final class GridPoint {

    public short x;
    public short y;

    public GridPoint() {
    }

    public GridPoint(int x, int y) {
        this.x = (short) x;
        this.y = (short) y;
    }

    /**
     * Equal when x and y match; Region's equals and hashCode rest on this.
     */
    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof GridPoint) {
            GridPoint point = (GridPoint) other;
            return point.x == this.x && point.y == this.y;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return GameUtils.hashPair(this.x, this.y);
    }
}
