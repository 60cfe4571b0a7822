/*
 * Builds a screen row with an image beside text labels, a coin line with a free marker, a kind
 * line and an edit button. The constructor creates each widget, nests them into layout panels and
 * stores the outermost one as content, which getContent returns. The image holder and the left,
 * right, accent and kind labels get no content here and are kept as fields. The edit button
 * carries an ActionHandler7 of kind 20 that points back at this panel.
 */
package unnamed;

public final class SettingsPanel4 extends CoinsScreenBase {

    public final GameDisplayOptionsPanel content;
    public ActionHandler7 handler;
    /** The link to the row binder that the edit action (ActionHandler7 kind 20) refreshes the row through. */
    public RowBinderLink binder;
    public final ImageHolder helper;
    public final ConfigPanel2 iconPicker;
    public final TextWidget2 leftLabel;
    public final TextWidget2 rightLabel;
    public final PlayerSetupScreen playerSetup;
    public final TextWidget2 freeLabel, kindLabel, accentLabel;
    public static final TaskFactory TASK_FACTORY;

    static {
        TASK_FACTORY = new TaskFactory((byte) 16);
    }

    public SettingsPanel4(IconLinkResolver data) {
        super(data, (byte) 9);
        helper = new ImageHolder();
        // The image holder is bounded to 50 by 50 and framed together with the crosshair layout in
        // a BorderedElement.
        int width = 50, height = 50;
        EmptyLayout tool = AppContext.current.createCrosshair();
        SizedContainer tooltip = UiFactory.bounded(helper, width, height);
        BorderedElement screen = new BorderedElement(tool, tooltip, 2, 10, 0, 0, (byte) 7);
        leftLabel = new TextWidget2(AppContext.current.newTextStyle());
        rightLabel = new TextWidget2(AppContext.current.newTextStyle());
        playerSetup = new PlayerSetupScreen((ParentDirectoryItem) data.get(ParentDirectoryItem.TYPE), (byte) 0);
        freeLabel = new TextWidget2(AppContext.current.newTextStyle(),
                LogSettings.logger.translate("FREE[i18n]: FREE"));
        kindLabel = new TextWidget2(AppContext.current.newTextStyle());
        StyleSheet accentStyle = AppContext.current.newTextStyle();
        // The accent colour is set on a style of its own, so the other labels keep their fresh
        // default styles.
        accentStyle.color = 0xff00a9ff;
        accentLabel = new TextWidget2(accentStyle);
        iconPicker = new ConfigPanel2((RotatingButtonScreen) data.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
        // The payload ties the edit button to this panel, so the kind-20 action can reach the
        // panel's fields.
        iconPicker.payload = new ActionHandler7(this, (byte) 20);

        AlignedLayout screenCell = UiFactory.wrap(screen);
        final Element2[] elements = new Element2[] { UiFactory.wrap(leftLabel), UiFactory.spacer(),
                UiFactory.wrapEnd(accentLabel) };
        // Each layout string here is as long as its element array: three characters for three
        // elements in this row.
        final GameDisplayOptionsPanel row0 = new GameDisplayOptionsPanel(".-.", elements, (byte) 1);
        final Element2[] elements1 = new Element2[] { row0, UiFactory.gap(3), UiFactory.wrap(rightLabel) };
        // row1 stacks row0 (left label, spacer, accent label), gap(3) and the right label, and is
        // then centred to form the right column.
        final GameDisplayOptionsPanel row1 = new GameDisplayOptionsPanel("...", elements1, (byte) 2);
        AlignedLayout rightColumn = UiFactory.wrapCenter(row1);

        RadialProgressView vert_margin = UiFactory.margin(5);
        // The coin row places a tinted "Coin: " caption before playerSetup and freeLabel. The kind
        // row below does the same for kindLabel, and row3 stacks the two rows with gap(3) between
        // them.
        final GameDisplayOptionsPanel coinRow = new GameDisplayOptionsPanel("...", new Element2[] {
                UiFactory.tinted(0x80ffffff, new TextWidget2(AppContext.current.newTextStyle(),
                        Formatter.labelWithSuffix(LogSettings.logger, "Coin[i18n]: Coin", new StringBuilder(), ": "))),
                playerSetup, freeLabel }, (byte) 1);
        final RadialProgressView vert_margin1 = UiFactory.gap(3);
        final Element2[] elements2 = new Element2[] {
                UiFactory.tinted(0x80ffffff, new TextWidget2(AppContext.current.newTextStyle(),
                        Formatter.labelWithSuffix(LogSettings.logger, "Kind[i18n]: Kind", new StringBuilder(), ": "))),
                kindLabel };
        final GameDisplayOptionsPanel row2 = new GameDisplayOptionsPanel("..", elements2, (byte) 1);
        final Element2[] elements3 = new Element2[] { coinRow, vert_margin1, row2 };
        final GameDisplayOptionsPanel row3 = new GameDisplayOptionsPanel("...", elements3, (byte) 2);

        // The top-level order is the image cell, the right column, margin(5), the coin and kind
        // block fixed at width 120, then the edit button; its string ".-..." has five characters
        // for these five elements.
        final Element2[] elements4 = new Element2[] { screenCell, rightColumn, vert_margin,
                UiFactory.wrap(UiFactory.withWidth(120, row3)), UiFactory.wrap(iconPicker) };
        content = new GameDisplayOptionsPanel(".-...", elements4, (byte) 1);

    }

    @Override
    public final Content getContent() {
        return content;
    }
}
