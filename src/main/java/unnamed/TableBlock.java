package unnamed;

/**
 * Layer that records the document view it is bound to.
 */
public final class TableBlock extends BaseLayer2 {
    public static final ModeDispatcher2 CODEC = new ModeDispatcher2((byte)16);
    public ImageDocumentView node;

    /** The point that the board view (BoardView2) centres its child on, as a viewport's anchor (x, y). */
    public BoxSize anchor;

    @Override
    public final void bind(UiHost w) {
        this.node = (ImageDocumentView)w;
    }

    /**
     * The style's least and greatest size and its padding, under the names that the board view
     * sizes and places its child by: the same as leftMargin, rightMargin and layout.
     */
    public final BoxSize minSize;
    public final BoxSize maxSize;
    public final Insets2 insets;

    public TableBlock(LayerConfig parent) {
        super(parent);
        this.minSize = this.leftMargin;
        this.maxSize = this.rightMargin;
        this.insets = this.layout;
    }
}
