package unnamed;

/**
 * Tab listing relations to other accounts above a scrollable list.
 */
public final class RelationsTab extends BaseScreen2 {
    public static final ComponentFactory3 PANEL_KEY = new ComponentFactory3((byte)20);
    public final BoxLayoutPanel relationsPanel;
    public final BoxLayoutPanel emptyPanel;
    public final TextLabel4 detailValue;
    public final TextAreaField naField;
    public PlayerKickHandler model;
    public NetworkComponentsProvider container;

    @Override
    public final Content getContent() {
        return this.relationsPanel;
    }

    public RelationsTab(IconLinkResolver screen) {
        super(screen, (byte)9);
        this.relationsPanel = AppHelpers.createVerticalBoxSpaced(4);
        // -51712 is 0xFFFF3600, which is an opaque red-orange; the square is tinted with it to
        // match the solo-game marker.
        Content colored = AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.current.labelStyle(), RichText.parse(GdxUtils.formatText("RelationsToOtherAccountsDetailETC[i18n]: Relations to other accounts. A higher number indicates a closer connection but does {LINE}not{/LINE} necessary mean the user is cheating. Red dots {0} indicate a solo game.", "{TINT:" + GameUtils.toHexString(-51712, true, true) + "}\u25a0{/TINT}"))));
        ComponentHandle padded = AppHelpers.createPaddedBox(5, colored);
        Content inner = AppHelpers.createThickSeparator(padded);
        this.relationsPanel.addChild(inner, false);
        OrientedPanel relationsPanel = new OrientedPanel(UiUtils.createScroll(AppContext.current, AppContext.current), Orientation.HORIZONTAL);
        this.relationsPanel.addChild(relationsPanel, false);
        // emptyPanel, not relationsPanel, is the scroll content, and its children are spaced 50
        // apart.
        this.emptyPanel = AppHelpers.createVerticalBoxSpaced(50);
        this.detailValue = new TextLabel4(UiUtils.createSpacer(AppContext.current, AppContext.current));
        this.naField = new MultiplayerSetupScreen((MessageView)screen.getCachedFont(MessageView.KEY), LogSettings.instance.translate("na[i18n]: n/a"));
        ScrollBar relationsScrollPanel = new ScrollBar(GameUtils2.createScrollStyle(AppContext.current, AppContext.current), this.emptyPanel);
        // Set as a Boolean object, so null would be a possible third state.
        relationsScrollPanel.reversed = Boolean.TRUE;
        // Only the scroll area is added with true, which gives it the remaining space.
        this.relationsPanel.addChild(relationsScrollPanel, true);
        this.emptyItem = this.naField;
        this.loadingItem = this.detailValue;
        this.list = this.emptyPanel;
    }

    /**
     * The rows that the relations list shows before its load: the n/a field for a user without a
     * key (as a failed or empty load shows it), and the plain label while the load runs.
     */
    public final Content emptyItem;
    public final Content loadingItem;
    /** The scroll content, under the name the login page's opener fills it by (PageLauncher). */
    public final BoxLayoutPanel list;

    /** A side-panel screen shows its content; this screen's is the one getContent gives. */
    @Override
    public final Content createView() {
        return this.relationsPanel;
    }
}
