package unnamed;

public final class BoardScreen extends BaseAction {
    public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte) 5);
    public static final ComponentFactory3 FORMATTER = FACTORY;

    public ActionCallback3 callback;
    public boolean dirty;

    public final String greyTint;
    public final String lightTint;
    public final String highlightTint;
    public final String textTint;
    public final String whiteTint;
    public final RingBuffer clickHandler;
    public final Document cache;
    public final LinkBox view;
    /** The board's text view (the same as view), under the name that the view's trimming reads. */
    public final LinkBox board;
    /** Holds the chat list binder (WidgetBinder kind 3) whose target hears the board's links. */
    public MarkerHandler controller;


    public BoardScreen(Context4 context) {
        super(context, (byte) 9);
        TextMeasurer font = ScaledFont.of(AppContext.theme.getDefaultFont(), 12.0F);
        TextStyle style = TextStyle.create();
        style.bold = true;
        CachedTextLayout textLayout = CachedTextLayout.of(font, style);
        // Each tint is a markup prefix built from a packed ARGB int; -1 is opaque white.
        greyTint = "{TINT:" + GameUtils.toHexColor(-3092272, true, true) + "}";
        this.lightTint = "{TINT:" + GameUtils.toHexColor(-1513240, true, true) + "}";
        highlightTint = "{TINT:" + GameUtils.toHexColor(-6485, true, true) + "}";
        // textTint shares its colour with lightTint.
        textTint = "{TINT:" + GameUtils.toHexColor(-1513240, true, true) + "}";
        whiteTint = "{TINT:" + GameUtils.toHexColor(-1, true, true) + "}";
        clickHandler = new RingBuffer(33, (byte) 1);
        cache = Document.create(33, null);
        TextBlockView textView = AppContext.theme.createTextBlockView();
        Insets2 outer = Insets2.of(0, 0, 0, 0);
        BoxSize size = BoxSize.of(0, 0);
        Position target = textView.httpTarget;
        Position hoverTarget = textView.fileTarget;
        Insets2 insets1 = Insets2.of(0, 0, 1, 1);
        Insets2 insets2 = Insets2.of(0, 0, 1, 1);
        Insets2 insets3 = Insets2.of(0, 0, 1, 1);
        Insets2 insets4 = Insets2.of(0, 0, 1, 1);
        Insets2 insets5 = Insets2.of(0, 0, 1, 1);
        Insets2 insets6 = Insets2.of(0, 0, 1, 1);
        Insets2 insets7 = Insets2.of(0, 0, 1, 1);
        Insets2 insets8 = Insets2.of(0, 0, 1, 1);
        Insets2 inner = Insets2.of(0, 0, 0, 0);
        int paddingX = textView.normalLinkColor;
        int paddingY = textView.hoverLinkColor;
        int gap = textView.visitedLinkColor;
        // The same text layout and colour go to every style slot, so only the insets differ.
        LayoutConfig config = new LayoutConfig(outer, size, target, hoverTarget, insets1, textLayout, -1513240, insets2, textLayout, -1513240, insets3, textLayout, -1513240, insets4, textLayout, -1513240, insets5, textLayout, -1513240, 0, insets6, textLayout, -1513240, insets7, textLayout, -1513240, insets8, inner, textLayout, -1513240, paddingX, paddingY, gap);
        TextBlockView styledView = new TextBlockView(config);
        this.view = new CacheTrimmingView(this, styledView, cache);
        this.board = this.view;
        DualIndexSet schemes = this.view.linkSchemes;
        // Link schemes this view recognises; clicks go to the handler set below.
        schemes.add("user://");
        schemes.add("text://");
        this.view.linkHandler = new CommandRouter(this, (byte) 3);
    }

    @Override
    public final Content getView() {
        return view;
    }

    /**
     * The link filter of the board, the board itself: the chat panel (StatusTextListener) hands a
     * clicked link to its own listener only when the filter does not accept it.
     */
    public final BoardScreen getFilter() {
        return this;
    }

    /**
     * Opens a link from a board or chat message through the app's navigation (user, mail, game and
     * play links); true when it was taken. Without a navigation (not built yet) nothing is taken.
     */
    public final boolean accept(String link) {
        NavigationController navigation = ClientState.application;
        return navigation != null && navigation.openLink(link);
    }

}
