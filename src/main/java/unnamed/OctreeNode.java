package unnamed;

/**
 * Quantizing octree node.
 */
public final class OctreeNode {

    /** Child nodes. */
    public final OctreeNode[] children = new OctreeNode[8];
    /**
     * The count, the color sums and the palette index are left at 0 until set.
     */
    public int count;
    public boolean isLeaf;
    /** Pixels that fell into this node, for the average colour of a leaf. */
    public int pixelCount;
    public int redSum;
    public int greenSum;
    public int blueSum;
    public int paletteIndex;
    public int level;
}
