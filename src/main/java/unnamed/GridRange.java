/*
 * Describes an inclusive box of cells in a three-axis histogram grid and computes its cell total
 * and its volume. sum walks every cell in the box through GameUtils.voxelIndex, and volume
 * multiplies the three extents. Each result is computed on its first call and then cached, so
 * bounds changed afterwards are not reflected until the cache fields are set back to null.
 */
package unnamed;

public final class GridRange {

    public int minX;

    public int maxX;

    public int minY;

    public int maxY;

    public int minZ;

    public int maxZ;

    public final int[] grid;

    public int[] prefix;

    public GridRange(final int r1, final int r2, final int g1, final int g2, final int b1, final int b2, final int[] references) {
        this.minX = r1;
        this.maxX = r2;
        this.minY = g1;
        this.maxY = g2;
        this.minZ = b1;
        this.maxZ = b2;
        this.grid = references;
    }

    /**
     * The copy shares the same grid array and starts with empty caches.
     */
    public final GridRange copy() {
        return new GridRange(minX, maxX, minY, maxY, minZ, maxZ, grid);
    }

    public Integer cachedVolume;

    public Integer cachedSum;

    @Override
    public final String toString() {
        return "r1: " + minX + " / r2: " + maxX + " / g1: " + minY + " / g2: " + maxY + " / b1: " + minZ + " / b2: " + maxZ;
    }

    public final int sum() {
        if (cachedSum == null) {
            int sum = 0;

            // An empty range, such as minX 5 with maxX 4, skips the loops and gives a sum of 0.
            for (int r = minX; r <= maxX; ++r) {
                for (int g = minY; g <= maxY; ++g) {
                    for (int b = minZ; b <= maxZ; ++b) {
                        final int index = GameUtils.voxelIndex(r, g, b);
                        sum += grid[index];
                    }
                }
            }

            cachedSum = sum;
        }

        return cachedSum.intValue();
    }

    /**
     * The number of pixels in the box, the sum of its histogram cells.
     */
    public final int count() {
        return sum();
    }

    public final int volume() {
        if (cachedVolume == null) {
            // Bounds are inclusive, so minX 2 and maxX 4 give an extent of 3; extents of 3, 2 and
            // 4 give a volume of 24.
            final int dr = maxX - minX + 1;
            final int dg = maxY - minY + 1;
            final int db = maxZ - minZ + 1;
            cachedVolume = (dr * dg) * db;
        }

        return cachedVolume.intValue();
    }
}
