package unnamed;

/**
 * Login panel creator.
 */
public final class LayoutFactory2 extends TypedRecord2 {

    /** Factory type. */
    public final byte kind;

    /**
     * Create the factory.
     *
     * @param type Type of the factory.
     */
    public LayoutFactory2(byte type) {
        super((byte) 22);
        kind = type;
    }

    @Override
    public DelegatingWrapper create(Context4 context) {
        DelegatingWrapper dialog;
        switch (kind) {
            case 0: {
                // Both branches build the same panel.
                dialog = new LoginPanel2(context);
                break;
            }
            default: {
                dialog = new LoginPanel2(context);
                break;
            }
        }
        return dialog;
    }
}
