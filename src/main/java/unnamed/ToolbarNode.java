/*
 * Screen node of type 9 whose content is a vertical box with eight-unit spacing, created once in
 * the constructor.
 */
package unnamed;

public final class ToolbarNode extends CoinsScreenBase {
    public final BoxLayoutPanel body;

    public static final ComponentFactory3 DEFAULT_STYLE = new ComponentFactory3((byte) 1);

    public ToolbarNode(final Context4 context) {
        super(context, (byte) 9);
        this.body = AppHelpers.createVerticalBoxSpaced(8);
    }

    @Override
    public final Content getContent() {
        return this.body;
    }
}
