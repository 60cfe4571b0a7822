package unnamed;

/**
 * Creates the list screen.
 */
public final class ViewFactory10 extends TypedRecord2 {

    /** Factory type. */
    public final byte kind;

    /**
     * Create the factory.
     *
     * @param type Type of the factory.
     */
    public ViewFactory10(byte type) {
        super((byte) 27);
        kind = type;
    }

    @Override
    public DelegatingWrapper create(Context4 context) {
        DelegatingWrapper dialog;
        // Both branches create the same screen, so kind does not change the result.
        switch (kind) {
            case 0: {
                dialog = new ListScreen4(context);
                break;
            }
            default: {
                dialog = new ListScreen4(context);
                break;
            }
        }
        return dialog;
    }
}
