/*
 * Builds a fixed panel of balloon controls once, in the constructor, and hands the same tree back
 * from getContent. Three pages are made from the given tiles: two SettingsPage items on rateTile
 * and viewTile, each with a BalloonActions callback, and a FlagListener on dareTile. Each page is
 * wrapped in a HoverTextNode with its own localized hover text. The three pages and a coloured
 * label box sit in a grid below a padded header box and a separator, and all of it is held in
 * root. The enabledToggle and styleChooser fields are not assigned here.
 */
package unnamed;

public final class BalloonSettingsPanel extends BaseAction {

    public static final WidgetFactory3 TYPE = new WidgetFactory3((byte) 4);

    public MapHost enabledToggle;
    public BalloonPopup styleChooser;

    public final ComponentHandle root;

    public BalloonSettingsPanel(Context4 context, TileLayout tiles) {
        super(context, (byte) 9);
        SettingsPage colorPage = new SettingsPage((ToolPanel) context.get(ToolPanel.INSTANCE));
        colorPage.setItem(tiles.rateTile);
        // Both SettingsPage callbacks are BalloonActions bound to this panel. They differ only by
        // the byte tag: 0 here for colorPage and 1 for picturePage.
        colorPage.callback = new BalloonActions(this, (byte) 0);
        SettingsPage picturePage = new SettingsPage((ToolPanel) context.get(ToolPanel.INSTANCE));
        picturePage.setItem(tiles.viewTile);
        picturePage.callback = new BalloonActions(this, (byte) 1);
        StringBuilder builder = new StringBuilder("<");
        // The label text is built from the localized no-text string, appended to a builder that
        // already starts with "<", with ">" passed as the suffix.
        String text = Formatter.appendLocalized(LogSettings.logger, "noText[i18n]: no text", builder, ">");
        SelectionPanel layer0 = AppContext.INSTANCE.newGradientLayer();
        ResourceBinding colorLabel = new ResourceBinding(this, layer0, text);
        GridStylePanel settingsPanel = (GridStylePanel) context.get(GridStylePanel.PANEL_TYPE);
        FlagListener drawingPage = new FlagListener(this, settingsPanel, (byte) 1);
        drawingPage.applyFilter(tiles.dareTile);
        // The target is set after applyFilter. The DeferredAction7 holds both this panel and
        // drawingPage, so the page's action can reach back to each of them.
        drawingPage.target = new DeferredAction7((byte) 15, this, drawingPage, false);
        // The header box, the separator and the grid are all boxed to a width of 282, so the three
        // stack at one width.
        LayoutWrapper balloonSettingsPanel = UiFactory.createLeftPaddingBox(282, new TimelineTouchHandler(this));
        int separatorColor = -14671840;
        AlignedLayout separator = UiFactory.createLeftFillYBox(UiFactory.createFixedWidthBox(282, UiFactory.createPaddedBox(UiFactory.createSeparator(separatorColor), 0, 0, 1, 1)));
        ThemeFactory theme3 = AppContext.INSTANCE;
        OverlayRenderer overlay = GameUtils2.createOverlay(theme3, theme3);
        Localizer localeFormatter1 = LogSettings.logger;
        String text1 = localeFormatter1.localize("RemoveBalloonETC[i18n]: Remove the balloon.");
        Content listItem = new HoverTextNode(overlay, colorPage, text1);
        // The label is drawn as a coloured box padded by 5 on two sides, and its margin box is
        // sized from colorLabel.getCount().
        Content view = UiFactory.createPaddedBox(UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory.createMarginBox(colorLabel.getCount(), colorLabel))), 5, 5, 0, 0);
        ThemeFactory theme4 = AppContext.INSTANCE;
        OverlayRenderer overlay1 = GameUtils2.createOverlay(theme4, theme4);
        Localizer localeFormatter2 = LogSettings.logger;
        String text2 = localeFormatter2.localize("UpdateBalloonETC[i18n]: Update the balloon.");
        Content r1 = new HoverTextNode(overlay1, picturePage, text2);
        ThemeFactory theme5 = AppContext.INSTANCE;
        OverlayRenderer overlay2 = GameUtils2.createOverlay(theme5, theme5);
        Localizer localeFormatter3 = LogSettings.logger;
        String text3 = localeFormatter3.localize("EnableOrDisableBalloonETC[i18n]: Enable or disable the balloon.");
        Content item = new HoverTextNode(overlay2, drawingPage, text3);
        // Grid order: the remove item, the label box, the update item, the enable/disable item,
        // then a spacer of 1.
        Content[] gridChildren = {
                listItem,
                view,
                r1,
                item,
                UiFactory.createHorizontalSpacer(1),
        };
        Content[] tabs = {
                balloonSettingsPanel,
                separator,
                UiFactory.createLeftFillYBox(UiFactory.createFixedWidthBox(282, new GameDisplayOptionsPanel(".-...", gridChildren, (byte) 1))),
        };
        ContentGroup box = new ContentGroup(tabs, (byte) 2);
        // root is final and built only here, so getContent returns this same tree on every call.
        root = UiFactory.createPaddedBox(box, 0, 0, -1, -1);
    }

    @Override
    public Content getContent() {
        return root;
    }
}
