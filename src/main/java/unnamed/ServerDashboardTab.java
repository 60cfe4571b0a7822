/*
 * Builds a windowed dashboard as a vertical column. Its first row holds the primary servers label,
 * a spacer, the offsite label and a status link of fixed width. A horizontal scroll-styled panel
 * comes next, then a scroll bar around the notice list panel. The column is placed in an
 * auto-sized panel that becomes the window's content, and paint draws just that window. panel and
 * noticeModel are the same object.
 */
package unnamed;

public final class ServerDashboardTab extends CoinsScreenBase {
    public static final ChannelOp layoutKey;
    public static final ChannelOp FACTORY;
    public final GameOptionsPanel noticeModel;
    /** The notice list's panel, under the name the language menu reaches the listed servers by (its content is the ItemListScreen). */
    public final GameOptionsPanel panel;
    public final OptionPanel window;

    @Override
    public final void paint(TextLayout2 graphics2D, int mouseX, int mouseY) {
        // Draws only the window, which holds the whole dashboard; the mouse position is not used
        // here.
        graphics2D.draw(this.window);
    }

    static {
        layoutKey = new ChannelOp((byte)27);
        // FACTORY is the same instance as layoutKey, not a copy.
        FACTORY = layoutKey;
    }

    public ServerDashboardTab(IconLinkResolver screen) {
        super(screen, (byte)9);
        BoxLayoutPanel vbox = AppHelpers.createVerticalBoxSpaced(8);
        TextWidget2 label = new TextWidget2(AppContext.current.labelStyle(), "Primary Servers");
        Content topBar = AppHelpers.createColorBox(-2130706433, label);
        Content hright = AppHelpers.createSpacer();
        TextWidget2 onsiteLabel = new TextWidget2(AppContext.current.labelStyle(), "Offsite: ");
        Content rightBar = AppHelpers.createColorBox(-2130706433, onsiteLabel);
        ExpandableText netLabel = new ExpandableText(AppContext.current.linkStyle(), "Net Stat", GdxUtils.assetManager.config.statusUrl);
        Content netBox = AppHelpers.createLeftMiddleBox(netLabel);
        // The link box is fixed at 165 wide, with 0 passed as its height.
        Content leftBar = AppHelpers.createSizedBox(netBox, 165, 0);
        GameDisplayOptionsPanel options = new GameDisplayOptionsPanel(".-..", new Content[]{topBar, hright, rightBar, leftBar}, (byte)1);
        ComponentHandle paddedOptions = AppHelpers.createPaddedBox(8, options);
        SliderPanel display = new SliderPanel(402653184, paddedOptions);
        vbox.addChild(display, false);
        OrientedPanel scroller = new OrientedPanel(UiUtils.createScroll(AppContext.current, AppContext.current), Orientation.HORIZONTAL);
        vbox.addChild(scroller, false);
        // The notice list comes from the screen's cache under ItemListScreen.TYPE, and the cast
        // requires that entry to be an ItemListScreen.
        this.noticeModel = new GameOptionsPanel((ItemListScreen)screen.getCachedFont(ItemListScreen.TYPE));
        this.panel = this.noticeModel;
        ScrollBar scrollPanel = new ScrollBar(GameUtils2.createScrollStyle(AppContext.current, AppContext.current), this.noticeModel);
        vbox.addChild(scrollPanel, true);
        this.window = new OptionPanel(AppContext.current.windowStyle(), LogSettings.instance.translate("ServerDashboard[i18n]: Server Dashboard"), null, null);
        // The window's content is set once here, so everything added to vbox above is what paint
        // shows.
        AutoSizedPanel dashboard = new AutoSizedPanel(AppContext.current.getNoOpListener(), vbox, new MultiTypeHandler((byte)13));
        this.window.setContent(dashboard);
    }
}
