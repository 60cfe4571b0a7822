package unnamed;

/**
 * What the rectangle packer returns: the size of the whole packing and the placements, each with
 * its rectangle and the corner the packer gave it.
 */
public final class PackResult {
    public final Dimension size;
    public final ObjectList placements;

    public PackResult(Dimension size, ObjectList placements) {
        this.size = size;
        this.placements = placements;
    }
}
