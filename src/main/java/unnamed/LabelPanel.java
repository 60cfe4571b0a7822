/*
 * A TextEditBase that adds nothing beyond passing its host to the superclass constructor.
 */
package unnamed;

public final class LabelPanel extends TextEditBase {
    public static final ModeDispatcher2 EMPTY_PADDING = new ModeDispatcher2((byte) 16);

    public LabelPanel(AbstractInputViewBuilder host) {
        super(host);
    }
}
