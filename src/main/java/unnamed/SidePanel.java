package unnamed;

public final class SidePanel extends CoinsScreenBase {

    public final LinkBox linkBox = new LinkBox(AppContext.INSTANCE.getLinkStyle());

    public final OptionPanel optionPanel = new OptionPanel(AppContext.INSTANCE.panelStyle(), null, null, null);

    /** The link box, under the name that the message page sets its document by. */
    public final LinkBox model = linkBox;

    /**
     * The caption of the message page (ScreenCommand.showMessage sets view.text, the release
     * history or the manual's title); the window shows it as its title when drawn.
     */
    public final LabeledText view = new LabeledText();

    public SidePanel(IconLinkResolver context) {
        // The byte passed is this panel's type code for the base class.
        super(context, (byte) 9);
        // Link box is wrapped and placed in a box 490 wide with unbounded height and 10 padding.
        optionPanel.setContent(
                AppHelpers.createAlignedBox(490, Integer.MAX_VALUE, 10, PlayerSetupScreen.wrapElement(linkBox, false)));
    }

    public static final TaskFactory TYPE =
            new TaskFactory((byte) 24);
    public static final TaskFactory TYPE_KEY = TYPE;

    /**
     * The width that the panel was last drawn at (the window's width), as widgets keep it under y:
     * the offset provider of wide screens shares what the screen leaves beside it.
     */
    public int y;

    /** The width that the panel asks for before it was laid out: its content's, as narrow screens centre it. */
    public final int preferredWidth() {
        Content content = optionPanel.getContent();
        return content != null ? content.preferredWidth() : optionPanel.getWidth();
    }

    @Override
    public final void render(TextLayout2 layout, int x, int y) {
        if (view.text != null) {
            optionPanel.title = view.text;
        }
        layout.draw(optionPanel);
        this.y = optionPanel.getWidth();
    }
}
