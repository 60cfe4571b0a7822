package unnamed;

public final class ProviderFactory extends ByteCodedType {

    /** Column layout descriptor forwarded to each created presenter. */
    public final ColumnLayout layout;

    public ProviderFactory(ColumnLayout layout) {
        // Type code 3 is passed to the base type.
        super((byte) 3);
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        // Every call builds a new panel that shares the same layout object.
        return new FileListPanel(context, layout);
    }
}
