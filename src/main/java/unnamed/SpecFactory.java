package unnamed;

/**
 * Creates the item list screen.
 */
public final class SpecFactory extends ByteCodedType {

    /** Factory type. */
    public final byte kind;

    /**
     * Create the factory.
     *
     * @param type Type of the factory.
     */
    public SpecFactory(byte type) {
        super((byte) 15);
        kind = type;
    }

    @Override
    public DelegatingWrapper create(Context4 context) {
        DelegatingWrapper dialog;
        // Both branches create the same screen.
        switch (kind) {
            case 0: {
                dialog = new ItemListScreen();
                break;
            }
            default: {
                dialog = new ItemListScreen();
                break;
            }
        }
        return dialog;
    }
}
