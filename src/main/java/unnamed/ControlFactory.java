/*
 * Registers under type code 2 and builds a LayerToolbar for a context, using the tile layout it
 * was given.
 */
package unnamed;

public final class ControlFactory extends ByteCodedType {
    public final TileLayout model;

    public ControlFactory(TileLayout model) {
        super(((byte)2));
        this.model = model;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new LayerToolbar(context, this.model);
    }
}
