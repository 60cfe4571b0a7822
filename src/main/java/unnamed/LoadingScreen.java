/*
 * Builds a screen with a top row and a footer box below it. The top row holds a download button
 * that serves as cancelButton, an info button, an animated spinner label and a category list. The
 * list gets one highlighted leading entry followed by one entry per general challenge category, so
 * list row i stands for category index i - 1. startLoading disables the list and the download
 * button, replaces the footer contents with a translated loading title, and sends a request for
 * the selected category. The reply comes back through a DispatchCallback on this screen.
 */
package unnamed;

public final class LoadingScreen extends BaseAction {
    public static final ScreenFactory5 FACTORY = new ScreenFactory5((byte) 10);
    public final BoxLayoutPanel root = UiFactory.createVerticalBoxSpaced(2);
    public final SelectBox listView;
    public final Button cancelButton;
    public final BoxLayoutPanel footer;
    public final TextLabel4 titleLabel;
    public EventRouter progressBar;
    public MarkOperation loadingTask;
    /**
     * The screen's model, made with the screen; a profile tap on a rankings row reads its current
     * value (EventRouter.onProfileEvent), which nothing sets yet.
     */
    public final RankingsModel model = new RankingsModel();

    @Override
    public final Content getContent() {
        return this.root;
    }

    public LoadingScreen(Context4 context) {
        super(context, (byte) 9);
        ListModel model = ActionHandler.skin.getListModel();
        this.listView = new SelectBox(model, 8);
        this.listView.setDefaultPlaceholder();
        // List events go to an EventRouter on this screen with code 20.
        this.listView.listener = new EventRouter(this, (byte) 20);

        // index -1 adds a highlighted leading entry before the categories
        for (int index = -1; index < ((String[]) ChallengeCategory.CATEGORY_GENERAL.keys).length; ++index) {
            // The loop's first key comes from fromIndex(-1). A category set of three keys
            // therefore gives four rows, for indices -1, 0, 1 and 2.
            String key = ChallengeCategory.CATEGORY_GENERAL.lookupKey(ChallengeCategory.CATEGORY_GENERAL.fromIndex(index));
            String label = Localizer.instance.translate(key);
            CharSequence text = label;
            SelectBox list = this.listView;
            if (index < 0) {
                Context4 current = ClientContext.current;
                text = ActionHandler.highlight(label);
            }

            list.addItemWithActions(text, null, null);
        }

        StyleSheet statusStyle = ActionHandler.skin.createLabelStyle();
        statusStyle.font = ActionHandler.skin.getSmallFont();
        String[] frames = AnimatedText.frames(Glyphs.SPINNER);
        Context4 current = ClientContext.current;
        // The status text cycles through the spinner frames, with a period argument of 100.
        CharSequence animation = ClientContext.wrap(ActionHandler.cycle(frames, 100L));
        DynamicLabel status = new DynamicLabel(this, statusStyle, animation, (byte) 11);
        AbstractLayoutSpec downloadGlyph = UiFactory.createGlyphShape('\u21e9', 16.0F, 16.0F);
        ScaledImageDrawable downloadIcon = new ScaledImageDrawable(downloadGlyph, -4144960);
        Resources downloadStyle = ActionHandler.skin.getIconButtonStyle();
        Button downloadButton = new Button(downloadStyle, null, downloadIcon, null);
        Button cancelControl = downloadButton;
        this.cancelButton = downloadButton;
        // Clicking this button runs a DeferredAction5 on this screen with code 8.
        this.cancelButton.action = new DeferredAction5(this, (byte) 8);
        AbstractLayoutSpec infoGlyph = UiFactory.createGlyphShape('i', 16.0F, 16.0F);
        ScaledImageDrawable infoIcon = new ScaledImageDrawable(infoGlyph, -4144960);
        Resources infoStyle = ActionHandler.skin.getIconButtonStyle();
        Button infoButton = new Button(infoStyle, null, infoIcon, null);
        infoButton.action = new QuitAction((byte) 18);
        this.footer = UiFactory.createVerticalBoxSpaced(2);
        ThemeFactory skin = ActionHandler.skin;
        TextLabelLayout titleLayout = UiUtils.createSpacer(skin, skin);
        StringBuilder builder = new StringBuilder();
        String title = Formatter.appendTranslated(Localizer.instance, "loading[i18n]: loading", builder, "...");
        this.titleLabel = new TextLabel4(titleLayout, title);
        BoxLayoutPanel root = this.root;
        // When the client session is not available, an empty spacer takes the 50-wide cell in
        // place of the cancel button, so the cells after it keep their places. The list is padded
        // to 200 wide.
        Element2[] cells = new Element2[]{UiFactory.createFixedWidthBox(50, !ClientSession.getInstance().isAvailable() ? UiFactory.createEmptySpacer() : cancelControl), UiFactory.createFixedWidthBox(50, infoButton), UiFactory.createEmptySpacer(), UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, status)), UiFactory.createHorizontalSpacer(5), UiFactory.createPaddingBox(this.listView, 200, 0)};
        root.addChild(new ColumnLayout("..-...", cells, (byte) 1), false);
        Orientation orientation = Orientation.HORIZONTAL;
        this.root.addChild(new OrientedPanel(orientation), false);
        this.root.addChild(this.footer, true);
    }

    public final void startLoading() {
        Enabled disabled = Enabled.DISABLED;
        SelectBox list = this.listView;
        list.setEnabledState(disabled);
        this.cancelButton.setEnabledState(disabled);
        BoxLayoutPanel footer = this.footer;
        // The footer is emptied first, so after each call it holds only the title.
        footer.removeAllChildren();
        footer.addChild(this.titleLabel, true);
        // List row 0 is the leading entry, so row 0 maps to fromIndex(-1) and row 3 to
        // fromIndex(2).
        SmallInt category = ChallengeCategory.CATEGORY_GENERAL.fromIndex(list.selectedIndex - 1);
        GdxUtils.sendRequest(new DispatchCallback(this, (byte) 21), this.loadingTask, category);
    }
}
