package unnamed;

/**
 * The cell placements of an avatar's layers; FACTORY carries codec tag 23.
 */
public final class ShapeList {
    public static final TaggedValueCodec FACTORY = new TaggedValueCodec((byte) 23);

    public final CellPlacement[] shapes;

    public ShapeList(CellPlacement[] shapes) {
        this.shapes = shapes;
    }
}
