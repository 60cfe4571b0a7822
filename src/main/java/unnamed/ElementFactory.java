/*
 * Registers under type code 7 and builds a WareEditorPanel for a context from its tile layout.
 */
package unnamed;

public final class ElementFactory extends TypeProvider2 {
    public final TileLayout layout;

    public ElementFactory(TileLayout layout) {
        super(((byte)7));
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new WareEditorPanel(context, this.layout);
    }
}
