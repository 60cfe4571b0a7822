package unnamed;

public enum Direction {
    NORTH, NORTH_EAST,
    EAST, SOUTH_EAST,
    SOUTH, SOUTH_WEST,
    WEST, NORTH_WEST,
    /** Screen-relative names, taken the same as NORTH, EAST, SOUTH and WEST. */
    UP, RIGHT, DOWN, LEFT;

    /** The eight compass directions, without the screen-relative names. */
    public static final Direction[] DIRECTIONS = {NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST};
    public static final Direction[] VALUES = DIRECTIONS;
    public static final Direction[] all = DIRECTIONS;

    /**
     * Get nearest direction pointing to a point clamped to a given rectangle.
     *
     * @param minDistance inset of the edge points from the corners; only points
     *                    closer than this distance are accepted.
     * @param x           The fixed point coordinate.
     * @param y           The fixed point coordinate.
     * @param x1          One corner rectangle bound.
     * @param y1          One corner rectangle bound.
     * @param x2          Opposite corner.
     * @param y2          Opposite corner.
     * @return Nearest direction (N, NE, etc.) pointing from the fixed
     * point to the rectangle, or null if no point is closer than minDistance.
     */
    public static Direction nearest(int minDistance,
                                    int x, int y,
                                    int x1, int y1,
                                    int x2, int y2) {
        // Squared threshold in long, so distances can be compared without a square root and
        // without int overflow; e.g. minDistance 8 gives 64.
        long min = ((long) minDistance) * minDistance;
        Direction nearest = null;
        // Iterates in declaration order and replaces only on a strictly smaller distance, so on a
        // tie the earlier direction (NORTH before NORTH_EAST) wins.
        for (int i = 0; i < DIRECTIONS.length; i++) {
            Direction dir = DIRECTIONS[i];

            final int ix, iy;
            // Diagonals and the east/west sides take the x2/x1 edge; north and south slide along
            // the top or bottom edge, kept minDistance away from each corner.
            switch (dir) {
                case EAST:
                case NORTH_EAST:
                case SOUTH_EAST:
                    ix = x2;
                    break;
                case NORTH:
                case SOUTH:
                    // Assumes x1 <= x2 for the fixed edges, while the clamp range uses min/max; if
                    // the inset exceeds half the width, the range is inverted.
                    ix = MathUtils.clamp(x, Math.min(x1, x2) + minDistance,
                            Math.max(x1, x2) - minDistance);
                    break;
                case WEST:
                case SOUTH_WEST:
                case NORTH_WEST:
                    ix = x1;
                    break;
                default:
                    // Unreachable for the eight constants; the return only satisfies definite
                    // assignment of ix.
                    ThrowHelper.throwWithMessage(dir, "Direction not found: ");
                    return null;
            }
            switch (dir) {
                case EAST:
                case WEST:
                    iy = MathUtils.clamp(y, Math.min(y1, y2) + minDistance,
                            Math.max(y1, y2) - minDistance);
                    break;
                case NORTH:
                case NORTH_EAST:
                case NORTH_WEST:
                    iy = y1;
                    break;
                case SOUTH:
                case SOUTH_EAST:
                case SOUTH_WEST:
                    iy = y2;
                    break;
                default:
                    ThrowHelper.throwWithMessage(dir, "Direction not found: ");
                    return null;
            }
            // Widened to long before squaring so large coordinate differences do not overflow.
            long dx = x - ix;
            long dy = y - iy;
            long d = (dx * dx) + (dy * dy);
            // Only directions strictly closer than minDistance qualify; if none does, null is
            // returned.
            if (d < min) {
                nearest = dir;
                min = d;
            }
        }
        return nearest;
    }
}
