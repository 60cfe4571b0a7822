/*
 * Builds the main menu screen entirely in its constructor: a top bar that holds the options panel,
 * a menu button and a hidden badge, with a sliding panel of five menu items beneath it, all placed
 * in a root delegate that getContent returns. The five items come from one loop, where a switch
 * picks each item's icon, action and label key, and decides whether its button is wrapped in a
 * starred overlay row. Each item's title is translated once, through LogSettings.logger, while the
 * screen is built. Every overlay row is aligned right and top, with margins -12 and 12.
 */
package unnamed;

public final class MenuScreen2 extends GameHolder {

    public static final ElementFactory5 defaultStyle = new ElementFactory5((byte) 7);

    public final GameViewDelegate root;
    public final SizeBoundsWrapper pager;
    public final PlayerSetupScreen badge;

    public boolean sliding = false;
    public boolean dirty = false;
    public boolean active = false;
    /**
     * Whether the menu overlay is hidden; a game panel attached to the settings screen shows it
     * again (PlayerSetupScreen.attachPanel clears it).
     */
    public boolean hidden = false;
    /**
     * Whether the sliding menu panel is out (shown) or held out (pinned); the panel (KindedTask
     * kind 0) draws its split background only while either is set.
     */
    public boolean shown = false;
    public boolean pinned = false;

    /**
     * The layout is assembled from the inside out, because each container array needs its children
     * to exist already: items first, then the sliding panel and badge, then the top row, top bar,
     * screen and root.
     */
    public MenuScreen2(Context4 ctx, GridLayoutBuilder ui) {
        super(ctx);

        Texture theme = ui.host;

        // The root is created before anything else because every row and panel below takes this
        // screen as its owner and getContent returns this root.
        this.root = new GameViewDelegate(this, AppContext.themes.newBlurEffect());

        // The cached entry is cast straight to LevelBadge, so a different cached type throws
        // ClassCastException here.
        LevelBadge repo = (LevelBadge) ctx.getCachedFont(LevelBadge.KEY);
        GameOptionsPanel optionsPanel = new GameOptionsPanel(repo);

        // A 50 by 50 picture slot, empty until a picture is set in it; the menu button's tile frames
        // it.
        this.pager = new SizeBoundsWrapper(50, 50, null);

        // Button placed at the top right of the options panel
        LabelLayout menuCfg = new LabelLayout(
                Insets2.of(0, 0, 0, 0), Dimension.of(56, 56), IntOption.of(0),
                AppContext.themes.getOuterPadding(), AppContext.themes.getDefaultFont(), AppContext.themes.getDefaultFont(),
                LabelPosition.TEXT_L_VIEW_L,
                0xffff0000,
                Dimension.weighted(0, 0), NoOpListener3.INSTANCE,
                0xffff0000,
                Dimension.weighted(0, 0), NoOpListener3.INSTANCE,
                0xffff0000,
                Dimension.weighted(0, 0), NoOpListener3.INSTANCE,
                0xffff0000,
                Dimension.weighted(0, 0), NoOpListener3.INSTANCE,
                0xffff0000,
                Dimension.weighted(0, 1), NoOpListener3.INSTANCE,
                0xffff0000,
                Dimension.weighted(0, 1), NoOpListener3.INSTANCE,
                0xffff0000,
                Dimension.weighted(0, 0), NoOpListener3.INSTANCE
        );
        // The menu button's label config gives all seven state slots the same colour and the no-op
        // painter; its visible look comes only from the widgets set below.
        Button menuButton = new Button(new IconLabelView(menuCfg), null, null, null);
        MarginWrapper menuTile = new MarginWrapper(pager, -1, -5, -2, -4);
        // One 1.1-times scaled tile is shared by the roll-over and pressed states, so both show
        // the same enlarged frame while the normal state shows the unscaled tile.
        ScaledWidget pressedTile = new ScaledWidget(menuTile, 1.1F);
        menuButton.setWidget(MoveMode3.NORM, menuTile);
        menuButton.setWidget(MoveMode3.ROLL, pressedTile);
        menuButton.setWidget(MoveMode3.PUSH, pressedTile);
        // Kind 0 of Listener2 is the menu button's action, bound to this screen.
        menuButton.action = new Listener2(this, (byte) 0);
        ThemeFactory hudSkin = AppContext.themes;
        TextPlacer menuPlacer = GameUtils2.createTextPlacer(hudSkin, hudSkin);
        // Alignment and margins are set the same way on every overlay row in this
        // constructor: right, top, -12 and 12.
        TextLayoutElement menuRow = new MenuRow(this, menuPlacer, menuButton);
        menuRow.horizontalAlign = Alignment3.RIGHT;
        menuRow.horizontalMargin = -12;
        menuRow.verticalAlign = VerticalAlign2.TOP;
        menuRow.verticalMargin = 12;

        // Menu items: index 0 = Settings, 1 = Official Events, 2 = Latest Announcements,
        //             3 = Multiplayer Hub, 4 = Coin Standings
        SplitLayout splitPanel = new SplitLayout(theme, 60, 68, 69, 76, 0, 50, false, (byte) 0);
        KindedTask slidingPanel = new KindedTask(this, splitPanel, (byte) 0);
        // The star character is passed to the rows of items 1 to 3.
        String starChar = String.valueOf('\u2605');
        TextMeasurer largeFont = AppContext.themes.getLargeFont();
        TextStyle bold = TextStyle.create();
        bold.bold = true;
        // The bold large font is used both as the item label's text font and as its second font
        // slot.
        CachedTextLayout largeFontBold = CachedTextLayout.wrap(largeFont, bold);

        // Outlined backgrounds for the menu buttons
        MarginWrapper gameHudLayout4 = GameUtils.createOutline(new NinePatchPainter(theme, 76, 86, 87, 96, 0, 10, 11, 20), 5);
        // The three outlines differ only in the theme rows they cut: rows 0 to 20, 20 to 40 and 40
        // to 60 of the same column band.
        MarginWrapper outlineIconLayout = GameUtils.createOutline(new NinePatchPainter(theme, 76, 86, 87, 96, 20, 30, 31, 40), 5);
        MarginWrapper pulseTileLayer2 = GameUtils.createOutline(new NinePatchPainter(theme, 76, 86, 87, 96, 40, 50, 51, 60), 5);

        // Exactly five iterations, one per menu item; the default branch of the switch below can
        // never be reached with these bounds.
        for (int i = 0; i < 5; i++) {
            // Each item's config gives its first two states one text colour with the first outline
            // (the second also pulsing the icon outline every 500 ms), the next two states a
            // second colour with the icon outline, the next two the third outline, and the last
            // state the no-op painter.
            LabelLayout cfg = new LabelLayout(
                    Insets2.of(5, 5, 0, 5), Dimension.of(46, 40), IntOption.of(0),
                    AppContext.themes.getOuterPadding(), largeFontBold, largeFontBold,
                    LabelPosition.TEXT_R_VIEW_L,
                    0xffffb400,
                    Dimension.weighted(0, 0), gameHudLayout4,
                    0xffffb400,
                    Dimension.weighted(0, 0), GameUtils.combine(gameHudLayout4, new PulseDecorator(outlineIconLayout, 500L)),
                    0xff000000,
                    Dimension.weighted(0, 0), outlineIconLayout,
                    0xff000000,
                    Dimension.weighted(0, 0), outlineIconLayout,
                    0xff000000,
                    Dimension.weighted(0, 1), pulseTileLayer2,
                    0xff000000,
                    Dimension.weighted(0, 1), pulseTileLayer2,
                    0xff000000,
                    Dimension.weighted(0, 0), NoOpListener3.INSTANCE
            );
            Button btn = new Button(new IconLabelView(cfg), null, null, null);
            AbstractTileLayer tileLayout;
            String labelText;
            Content menuItem;

            // Items 1 to 3 wrap their button in an overlay row that carries the star and uses the
            // same alignment as the menu row; items 0 and 4 add the bare button.
            switch (i) {
                case 0: // Settings
                    tileLayout = new ImageDrawable(126, 30, 30, 30, theme);
                    btn.action = new QuitAction((byte) 6);
                    labelText = "Settings[i18n]: Settings";
                    menuItem = btn;
                    break;
                case 1: { // Official Events
                    ImageDrawable image = new ImageDrawable(126, 0, 30, 30, theme);
                    btn.action = new QuitAction((byte) 7);
                    ThemeFactory skin = AppContext.themes;
                    TextPlacer hudPlacer = GameUtils2.createTextPlacer(skin, skin);
                    TextLayoutElement row = new ProgressCheckAction(this, hudPlacer, btn, starChar, (byte) 0);
                    row.horizontalAlign = Alignment3.RIGHT;
                    row.horizontalMargin = -12;
                    row.verticalAlign = VerticalAlign2.TOP;
                    row.verticalMargin = 12;
                    labelText = "OfficialEvents[i18n]: Official Events";
                    menuItem = row;
                    tileLayout = image;
                    break;
                }
                case 2: { // Latest Announcements
                    ImageDrawable image = new ImageDrawable(96, 0, 30, 30, theme);
                    btn.action = new QuitAction((byte) 8);
                    ThemeFactory skin = AppContext.themes;
                    TextPlacer hudPlacer = GameUtils2.createTextPlacer(skin, skin);
                    TextLayoutElement row = new ProgressCheckAction(this, hudPlacer, btn, starChar, (byte) 1);
                    row.horizontalAlign = Alignment3.RIGHT;
                    row.horizontalMargin = -12;
                    row.verticalAlign = VerticalAlign2.TOP;
                    row.verticalMargin = 12;
                    labelText = "LatestAnnouncements[i18n]: Latest Announcements";
                    menuItem = row;
                    tileLayout = image;
                    break;
                }
                case 3: { // Multiplayer Hub
                    ImageDrawable image = new ImageDrawable(96, 30, 30, 30, theme);
                    btn.action = new QuitAction((byte) 4);
                    ThemeFactory skin = AppContext.themes;
                    TextPlacer hudPlacer = GameUtils2.createTextPlacer(skin, skin);
                    TextLayoutElement row = new ButtonStateUpdater(this, hudPlacer, btn, btn, starChar);
                    row.horizontalAlign = Alignment3.RIGHT;
                    row.horizontalMargin = -12;
                    row.verticalAlign = VerticalAlign2.TOP;
                    row.verticalMargin = 12;
                    labelText = "MultiplayerHub[i18n]: Multiplayer Hub";
                    menuItem = row;
                    tileLayout = image;
                    break;
                }
                case 4: // Coin Standings
                    // Coin Standings draws a time label with an outline instead of a theme icon,
                    // and it is the only item whose action is a MenuAction rather than a
                    // QuitAction.
                    tileLayout = GameUtils.createOutlineAtOffset(new TimeLabel(this, theme, btn), 4);
                    btn.action = new MenuAction((byte) 5);
                    labelText = "CoinStandings[i18n]: Coin Standings";
                    menuItem = btn;
                    break;
                default:
                    Errors.throwMessage(Formatter.format(i, "Index not implemented: "));
                    throw null;
            }

            // The blinking border and both offset widgets reuse the item's tile, so the icon
            // chosen in the switch is the one shown in every state.
            btn.setBorder(new BlinkingBorderRenderer(tileLayout, btn));
            btn.setWidget(MoveMode3.ROLL, new OffsetWrapper(tileLayout, 0xFF000000));
            btn.setWidget(MoveMode3.PUSH, new OffsetWrapper(tileLayout, 0xFF000000));

            ThemeFactory hudSkin2 = AppContext.themes;
            OverlayRenderer decorator = GameUtils2.createOverlayRenderer(hudSkin2, hudSkin2);
            String title = LogSettings.logger.translateDefault(labelText);
            // Only the last item (index 4) is added with the flag set.
            slidingPanel.addChild(new HoverTextNode(decorator, menuItem, title), i >= 4);
        }

        GameDetailsTooltip gameDetails = (GameDetailsTooltip) context.getCachedFont(GameDetailsTooltip.FACTORY);
        this.badge = new PlayerSetupScreen(gameDetails, (byte) 3);
        // The badge starts invisible.
        this.badge.setVisibility(Visibility.INVISIBLE_GONE);

        // === Assemble root layout ===
        ImageDrawable avatarFrame = new ImageDrawable(0, 0, 60, 60, theme);
        Content[] topRow = {
                UiFactory.createLeftTopBox(optionsPanel),
                UiFactory.createRightTopBox(menuRow)
        };
        Content[] topBar = {
                new ToolbarRow(this, topRow, optionsPanel, avatarFrame),
                UiFactory.createRightTopBox(UiFactory.createRightPaddingBoxAt(8, this.badge))
        };
        Content[] screen = {
                UiFactory.createPaddedBox(new GameDisplayOptionsPanel("..", topBar, (byte) 2), -86, 0, 0, 0),
                UiFactory.createFillXTopBox(UiFactory.createFilledBox(slidingPanel, 308, 46))
        };

        root.setContent(new GameDisplayOptionsPanel("..", screen, (byte) 1));
    }

    @Override
    public final Content getContent() {
        return this.root;
    }
}
