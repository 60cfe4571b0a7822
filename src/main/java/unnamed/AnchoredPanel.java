package unnamed;

/**
 * The label panel of a context (ComponentFactory code 17): the status labels of the join controls
 * are built on it, and DynamicLabel kind 4 frames them in its colour.
 */
public final class AnchoredPanel extends CoinsScreenBase {
    public static final Defaults2 DEFAULT_ALIGNMENT = new Defaults2((byte) 7);
    public static final Defaults2 KEY = DEFAULT_ALIGNMENT;

    /** Frame colour (ARGB); DynamicLabel fills with it at a low alpha and draws the border in full. */
    public int color;

    public AnchoredPanel(Context4 context) {
        super(context, (byte) 9);
    }
}
