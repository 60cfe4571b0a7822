package unnamed;

/**
 * An inclusive box of r, g and b ranges over a shared voxel grid; sum and volume are cached on
 * first use.
 */
public final class GridRange {

    public int r1;

    public int r2;

    public int g1;

    public int g2;

    public int b1;

    public int b2;

    public final int[] grid;

    public int[] prefix;

    public GridRange(final int r1, final int r2, final int g1, final int g2, final int b1, final int b2, final int[] references) {
        this.r1 = r1;
        this.r2 = r2;
        this.g1 = g1;
        this.g2 = g2;
        this.b1 = b1;
        this.b2 = b2;
        this.grid = references;
    }

    public final GridRange copy() {
        // The copy shares the grid array and drops the cached values.
        return new GridRange(r1, r2, g1, g2, b1, b2, grid);
    }

    public Integer cachedVolume;

    public Integer cachedSum;

    @Override
    public final String toString() {
        return "r1: " + r1 + " / r2: " + r2 + " / g1: " + g1 + " / g2: " + g2 + " / b1: " + b1 + " / b2: " + b2;
    }

    public final int sum() {
        // The cache is never cleared, so changing the bounds or the grid after sum or volume is
        // first called leaves stale results.
        if (cachedSum == null) {
            int sum = 0;

            for (int r = r1; r <= r2; ++r) {
                for (int g = g1; g <= g2; ++g) {
                    for (int b = b1; b <= b2; ++b) {
                        final int index = GameUtils.voxelIndex(r, g, b);
                        sum += grid[index];
                    }
                }
            }

            cachedSum = sum;
        }

        return cachedSum.intValue();
    }

    public final int volume() {
        if (cachedVolume == null) {
            // Bounds are inclusive: r1=2 and r2=4 gives 3.
            final int dr = r2 - r1 + 1;
            final int dg = g2 - g1 + 1;
            final int db = b2 - b1 + 1;
            cachedVolume = (dr * dg) * db;
        }

        return cachedVolume.intValue();
    }
}
