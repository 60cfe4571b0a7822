/*
 * Builds a panel whose content, returned by getContent, is a BarFillPanel holding two rows. The
 * header row has spacers, an entity row, a shadow label and a button that shows DELETE_MARKER. The
 * input row holds a link box with a config panel at its right top. Each interactive part gets a
 * handler built with this screen and a kind byte: the button a Listener2 (18), the link box a
 * CommandRouter (1), and the config panel a ModeratorTask (14). The parts are created first and
 * assembled into rows at the end of the constructor.
 */
package unnamed;

public final class MessageDeleteScreen extends AbstractItemPanel {
    /**
     * The button text is converted from markup once and shared by every instance.
     */
    public static final CharSequence DELETE_MARKER = MarkupText.toCharSequence("{LINE}DEL{/LINE}");

    public final BarFillPanel layout;
    public final EntityRowBinder scrollState;
    public final ShadowLabel listAdapter;
    public final Button messageView;
    public final LinkBox inputView;
    public final ConfigPanel2 contentView;

    public MessageDeleteScreen(IconLinkResolver resolver, DataHolder data) {
        super(resolver, (byte) 9);
        // Spacing 3 and alignment 2 are set before any content is added to the layout.
        layout = new BarFillPanel(this, data);
        layout.setSpacing(3);
        layout.setAlignment(2);
        {
            // The resolver returns the cached object for ContentScreen.defaultStyle. The cast
            // requires it to be a ContentScreen.
            ContentScreen source = (ContentScreen) resolver.getCachedFont(ContentScreen.defaultStyle);
            scrollState = new EntityRowBinder(source, true);
            scrollState.context = new ModeHandler((byte) 18);
        }
        {
            var settingsView = AppContext.instance.createSettingsView();
            listAdapter = new ShadowLabel(settingsView);
        }
        {
            // The button's LabelLayout uses zero insets, a zero size constraint and edge 0. It
            // also takes seven color, size and paint triples, all using NoOpListener3 as the
            // paint, so only their colors and sizes differ.
            var insets = Insets2.of(0, 0, 0, 0);
            BoxSize sizeConstraint = BoxSize.of(0, 0);
            var edge = IntOption.of(0);
            var soundPlayer = AppContext.instance.createSoundPlayer();
            var filter = AppContext.instance.getMeasurer();
            var tr = AppContext.instance.getMeasurer();
            LabelPosition labelState = LabelPosition.TEXT_C_VIEW_L;
            BoxSize btnSize = BoxSize.create(0, 0);
            BoxSize btnTextSize = BoxSize.create(0, 0);
            BoxSize textState = BoxSize.create(0, 0);
            BoxSize textSize = BoxSize.create(0, 0);
            BoxSize ttBtnTextSize = BoxSize.create(0, 1);
            BoxSize iconState = BoxSize.create(0, 1);
            BoxSize shadowSize = BoxSize.create(0, 0);
            Drawable paint = NoOpListener3.INSTANCE;

            LabelLayout s = new LabelLayout(insets, sizeConstraint, edge, soundPlayer, filter, tr,
                    labelState,
                    -8355712, btnSize, paint,
                    -8355712, btnTextSize, paint,
                    -6250336, textState, paint,
                    -6250336, textSize, paint,
                    -1, ttBtnTextSize, paint,
                    -1, iconState, paint,
                    -16777216, shadowSize, paint);
            var labelView = new IconLabelView(s);
            messageView = new Button(labelView, DELETE_MARKER, null, null);
            // The button's action is set after construction, since the Button is created with null
            // handlers.
            messageView.action = new Listener2(this, (byte) 18);
        }
        {
            var textBlockView = AppContext.instance.createTextBlockView();
            inputView = new LinkBox(textBlockView);
            inputView.linkHandler = new CommandRouter(this, (byte) 1);
        }
        {
            // The history object returned here gets a MultiListener2 wrapping the new config
            // panel, so the panel and that history reach each other.
            ButtonScreen history = (ButtonScreen) resolver.getCachedFont(ButtonScreen.defaultCodec);
            var configPanel = new ConfigPanel2(history, (byte) 20);
            configPanel.setImage(null);
            var listener = new MultiListener2(configPanel, (byte) 1);
            ((ButtonScreenBase) history).listener = listener;
            contentView = configPanel;
            contentView.payload = new ModeratorTask(this, (byte) 14);
        }
        // The "..-..." string given with these six items has one character per item, in the same
        // order.
        Content[] headerItems = {
                AppHelpers.createHorizontalSpacer(5),
                scrollState,
                AppHelpers.createEmptySpacer(),
                listAdapter,
                AppHelpers.createHorizontalSpacer(3),
                messageView};
        GameDisplayOptionsPanel header = new GameDisplayOptionsPanel("..-...", headerItems, (byte) 1);
        Content[] inputItems = {
                new AlignedLayout(inputView),
                AppHelpers.createPaddedBox(AppHelpers.createRightTopBox(contentView), 0, 0, 5, 5)};
        // The header comes first. The input row below it is padded 2, 2, 0, 2 and has a
        // two-character pattern for its two items.
        Content[] rows = {
                header,
                AppHelpers.createPaddedBox(new GameDisplayOptionsPanel("-.", inputItems, (byte) 1), 2, 2, 0, 2)};
        // The two rows are stacked by a ".." panel of kind 2 and padded 7, 7, 0, 0 before being
        // placed in the layout.
        layout.setContent(
            AppHelpers.createPaddedBox(new GameDisplayOptionsPanel("..", rows, (byte) 2), 7, 7, 0, 0));
    }
    @Override
    public final Content getContent() {
        return layout;
    }


    public Channel2 pendingDialog;
    public boolean isSelectionActive;
    public ModeratorTask selectionState;
}
