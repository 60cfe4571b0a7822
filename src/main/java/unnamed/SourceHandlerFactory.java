package unnamed;

/**
 * Builds a TimelineToolbar on the registered editor icon sheet, under type code 0
 * (TimelineToolbar.TYPE). The lazy provider of that key, ViewFactory15, has no sheet.
 */
public final class SourceHandlerFactory extends ByteCodedType {
    public final TileLayout layout;

    public SourceHandlerFactory(TileLayout layout) {
        super((byte) 0);
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new TimelineToolbar(context, this.layout);
    }
}
