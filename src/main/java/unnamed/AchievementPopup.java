package unnamed;

public final class AchievementPopup extends GameHolder {

    public static final ElementFactory5 FACTORY = new ElementFactory5((byte) 4);
    public static final ElementFactory5 DEFAULT_ANIMATION = FACTORY;

    public final TextMeasurer avatar;
    public final String title;
    public final BodyText body;
    public final Label icon;

    public final SplitLayout background;
    public final SizeLimitedWrapper root;

    public Badge animation = null;
    /**
     * Long.MIN_VALUE marks that the popup has never been shown.
     */
    public long lastShownTime = Long.MIN_VALUE;

    /*
     * The same parts under the names that the banner's poller and draw pass (ViewProviderPanel
     * mode 3, the wrapper built below) read them by: the title font and text, the award icon
     * view and the award name label.
     */
    public final TextMeasurer textRenderer;
    public final String titleText;
    public final BodyText iconView;
    public final Label titleLabel;
    /** The award being shown, null while none is; the poller sets and clears it. */
    public Badge currentAward = null;
    /**
     * When the poller looks for an award again, or hides the one shown; Long.MIN_VALUE looks at
     * the next frame.
     */
    public long nextCheckTime = Long.MIN_VALUE;
    /** The session whose account and award store the poller reads, the one current when built. */
    public final NetworkComponentsProvider session = ClientState.session;

    public AchievementPopup(Context4 context, GridLayoutBuilder settings) {
        super(context);
        Texture image = settings.host;
        int width = ((RefCountedBitmap) image).width;
        int height = ((RefCountedBitmap) image).height;
        // Built from the full image width and height taken from the settings image.
        this.background = new SplitLayout(image, 0, 83, 87, width, 0, height, false, (byte) 0);

        this.avatar = ThemeManager.theme.getFont();
        final String achievementUnlocked = Strings.instance.translate("AchievementUnlocked[i18n]: Achievement Unlocked");
        this.title = achievementUnlocked;
        this.body = new BodyText();
        final Insets2 padding = Insets2.of(0, 0, 0, 0);
        final TextMeasurer font = AppContext.theme.getFont();
        final TextStyle textStyle = TextStyle.create();
        textStyle.setColor(1862270976);
        final CachedTextLayout style = CachedTextLayout.of(font, textStyle);
        final TextStyleLoader textStyleLoader = new TextStyleLoader(padding, style, -1728053249, Justification.CENTRED, Justification.POPULAR, false);
        final StyleSheet styleSheet = new StyleSheet(textStyleLoader);
        this.icon = new Label(styleSheet);
        this.textRenderer = this.avatar;
        this.titleText = this.title;
        this.iconView = this.body;
        this.titleLabel = this.icon;
        // Children are body 50x50 with 11-unit insets, icon at width 35, then a 5-unit spacer;
        // ".-." lets the middle one stretch.
        final Element2[] children = {UiFactory.withInsets(UiFactory.withSize(this.body, 50, 50), 11, 0, 11, 0), UiFactory.withPreferredWidth(35, this.icon), UiFactory.spacer(5)};
        final AlignedLayout wrapper = UiFactory.centered(new ColumnLayout(".-.", children, (byte) 1));
        // Fixed popup size of 290 by 68.
        this.root = UiFactory.withSize(new ViewProviderPanel(this, wrapper), 290, 68);
    }

    @Override
    public final Content getContent() {
        return this.root;
    }
}
