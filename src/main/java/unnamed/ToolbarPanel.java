package unnamed;

public final class ToolbarPanel extends CoinsScreenBase {

    public static final ElementFactory5 TOOLBAR_STYLE = new ElementFactory5((byte) 27);

    /**
     * Empty align box, created once and returned as the screen content.
     */
    public final AlignedLayout content = UiFactory.createEmptyAlignBox();

    /** Set by the setup screen when the toolbar is attached: the compact form of the bar. */
    public boolean compact;

    public ToolbarPanel(Context4 context) {
        super(context, (byte) 9);
    }

    @Override
    public Content getContent() {
        return content;
    }
}
