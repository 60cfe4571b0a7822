package unnamed;

/**
 * Layer that records the document view it is bound to.
 */
public final class TableBlock extends BaseLayer2 {
    public static final ModeDispatcher2 CODEC = new ModeDispatcher2((byte)16);
    public ImageDocumentView node;

    @Override
    public final void bind(UiHost w) {
        this.node = (ImageDocumentView)w;
    }

    public TableBlock(LayerConfig parent) {
        super(parent);
    }
}
