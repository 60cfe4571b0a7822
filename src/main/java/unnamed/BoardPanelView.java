/*
 * Builds a kind 9 screen whose content is a text label over a selection panel, wrapped in a padded
 * box. getContent returns that box.
 */
package unnamed;

public final class BoardPanelView extends CoinsScreenBase {
    @Override
    public final Content getContent() {
        return this.panel;
    }

    public BoardPanelView(final IconLinkResolver resolver) {
        super(resolver, (byte)9);
        final ExpandTransition end = ThemeFactory.linearTransition;
        this.pageInfo=AppContext.theme.createTextBlockView();
        this.surface=AppContext.theme.createSelectionPanel();
        final SelectionPanel surface = this.surface;
        final TextBlockView pageInfo = this.pageInfo;
        // The selection panel takes the first entry of pageInfo's baselines, so the text block
        // must have at least one baseline when this constructor runs.
        surface.baseline=pageInfo.baselines[0];
        final TextWidget2 label = new TextWidget2(surface);
        this.label = label;
        this.textField = label;
        this.panel= UiFactory.createPaddedBox(label, 0, 0, 10, 4);
    }

    public final TextWidget2 label;
    /** The label, under the name that the text access of the board panel reads and sets it by (TextFieldHolder). */
    public final TextWidget2 textField;
    public final TextBlockView pageInfo;
    public final SelectionPanel surface;
    public final ComponentHandle panel;
    /**
     * The codec uses the same kind byte, 9, that the constructor passes to the super class.
     */
    public static final TaskFactory CODEC = new TaskFactory((byte)9);
}
