/*
 * Builds and runs the main menu screen. buildUi stacks crossfading panel slots (demo, login,
 * support, options), starts looping menu music, attaches the shared network panel, and finally
 * calls attach with the starting node. attach makes a menu node the active one and rebuilds each
 * slot's content from it: a side panel and dial label when the node fills a left container, one
 * button per child, a fixed set of dial buttons for a root node, and a demo notice in demo builds.
 * attach writes into the slot fields that buildUi creates, so attaching a non-null node needs
 * buildUi to have run first. onHide undoes buildUi's side effects by removing the network panel
 * and releasing the music.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * A StateBase whose context is the cached MenuSkin. The CrossfadeContainer fields are slots that
 * buildUi creates once and attach refills on every node change.
 */
public final class MainMenuState extends StateBase {
    public static final MinYCondition MIN_Y_CONDITION = new MinYCondition(700);
    /**
     * Created in buildUi; holds the title banner and the padded stack of slot groups.
     */
    public MenuRoot root;
    public CrossfadeContainer optionsGroup;
    public CrossfadeContainer loginGroup;
    public CrossfadeContainer supportGroup;
    /**
     * Stays null unless the build's market mode is FREE_BUT_DEMO; attach checks for null before
     * touching it.
     */
    public CrossfadeContainer demoGroup;
    /**
     * Assigned in buildUi and released and set to null in onHide, so a second onHide does nothing
     * to it.
     */
    public MusicPlayer menuMusic;
    /**
     * The node currently attached. attach clears the old node's listener before replacing this
     * field, so at most one node points back at this state.
     */
    public MenuNode controller;
    /**
     * Set to true here; the no-argument constructor delegates to this one, so every instance has
     * it set.
     */
    public final boolean canExit;
    public final MenuSkin skin;

    /**
     * Starts the menu at a fresh MenuScreen node.
     */
    public MainMenuState() {
        this(new MenuScreen());
    }

    /**
     * Only stores the node. attach runs later, at the end of buildUi, so the node's listener is
     * not pointed at this state until then.
     */
    public MainMenuState(MenuNode controller) {
        super(DisposableCache.get(MenuSkin.TYPE));
        // The base class keeps the skin fetched from DisposableCache as its context; it is read
        // back here with a cast.
        this.skin = (MenuSkin) context;
        this.controller = controller;
        this.canExit = true;
    }

    /**
     * Returns the stage after building the whole tree. attach(controller) must stay the last step,
     * because it fills the slot containers created above, and the controller is not activated
     * before it.
     */
    @Override
    public final Content buildUi() {
        final GuiGroup stage = new ResponsiveLayoutHandler(this);
        final BuildInfo info = GameContext.current().buildInfo;
        // With build number 42, for example, this gives "Version 42 - " followed by the build
        // time, market and market mode, each joined by " - ".
        final String versionText = "Version " + info.buildNumber + " - " + info.buildTime + " - " + info.market + " - " + info.marketMode;
        final TextMeasurer titleFont = AppContext.themes.getSmallFont();
        final TextStyle titleStyle = TextStyle.build();
        titleStyle.fit = true;
        // This shadow colour, angle and smoothing also appear on the main item, sub item and dial
        // button styles below.
        titleStyle.shadowColor = ColorRef.of(Integer.MIN_VALUE);
        titleStyle.shadowAngle = 2.3561945F;
        titleStyle.shadowSmooth = false;
        final CachedTextLayout titleLayout = CachedTextLayout.wrap(titleFont, titleStyle);
        root = new MenuRoot();
        final TitleBanner tl = new TitleBanner(this, titleLayout, versionText);
        root.addChild(tl);
        // Children go in this order: the demo slot (demo builds only), then login, support and
        // options. Each slot is wrapped in a scroll box.
        final GuiGroup groups = new StackContainer(8);
        final PaddedContainer content = new PaddedContainer(AppContext.themes.newPanEffect(), groups);
        // The same padding object is reused for the network panel wrapper further down.
        final PaddingSource padding = PaddedContainer.DEFAULT_PADDING;
        content.insets = padding;
        this.root.addChild(content);
        {
            if (GameContext.current().buildInfo.marketMode == LicenseType.FREE_BUT_DEMO) {
                this.demoGroup = new CrossfadeContainer();
                // Only the demo slot passes 90 as the last transition argument. Login and options
                // pass 0, and support passes 180.
                this.demoGroup.showTiming = SlideTransition.create(500L, Easing.POPPER_LIM, 90);
                this.demoGroup.hideTiming = SlideTransition.create(500L, Easing.POPPER_LIM, 90);
                groups.addChild(UiFactory.createScrollBox(this.demoGroup));
            }

            {
                this.loginGroup = new CrossfadeContainer();
                this.loginGroup.showTiming = SlideTransition.create(400L, Easing.POPPER_LIM, 0);
                this.loginGroup.hideTiming = SlideTransition.create(400L, Easing.POPPER_LIM, 0);
                groups.addChild(UiFactory.createScrollBox(this.loginGroup));
            }

            {
                this.supportGroup = new CrossfadeContainer();
                this.supportGroup.showTiming = SlideTransition.create(400L, Easing.POPPER_LIM, 180);
                // Support shows with POPPER_LIM easing but hides with LINEAR. Every other slot
                // uses the same timing for both.
                this.supportGroup.hideTiming = SlideTransition.create(400L, Easing.LINEAR, 180);
                groups.addChild(UiFactory.createScrollBox(this.supportGroup));
            }

            {
                this.optionsGroup = new CrossfadeContainer();
                this.optionsGroup.showTiming = SlideTransition.create(500L, Easing.POPPER_LIM, 0);
                this.optionsGroup.hideTiming = SlideTransition.create(500L, Easing.POPPER_LIM, 0);
                groups.addChild(UiFactory.createScrollBox(this.optionsGroup));
            }

        }
        {
            // The music is loaded and started each time the UI is built. The volume is read from
            // the session's GameSettings at that moment.
            final SurfaceRenderer menuMusicSource = new AcousticMusicSource(GameContext.current().loadSound("scn_menu.mp3", true));
            menuMusic = new MusicPlayer(new SurfaceRenderer[]{menuMusicSource}, ((GameSettings) ClientState.session.screenFactory).musicVolume);
            // The loop flag is set before play starts.
            menuMusic.loop();
            menuMusic.play();
        }
        if (this.root != null) stage.addChild(this.root);
        // The network panel is registered with this state as its key. onHide removes it with the
        // same key, so the two calls must stay paired.
        final PlayerSetupScreen stateContainer = ClientState.session.getNetworkState();
        stateContainer.attachPanel(this, false, true, false);
        final PaddedContainer callback = new PaddedContainer(AppContext.themes.newPanEffect(), stateContainer);
        callback.insets = padding;
        stage.addChild(callback);
        // On this first call entry equals controller, so the old node is not deactivated. shown is
        // true unless the node's listener is already this state, which leads to onActivated(true).
        attach(controller);
        return stage;
    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onHide() {
        // The panel was attached in buildUi, so hiding this state without building its UI first
        // would remove a panel that was never added.
        ClientState.session.getNetworkState().removePanel(this);

        // The null check together with clearing the field makes repeated hides harmless.
        if (menuMusic != null) {
            menuMusic.release();
            menuMusic = null;
        }
    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onShow() {

    }

    @Override
    public final String toString() {
        return "StateMenu";
    }

    /**
     * Swaps the active node and rebuilds the login, support, options and demo slots from it. A
     * null entry only detaches the old node and leaves the slots untouched. A non-null entry
     * dereferences loginGroup, supportGroup and optionsGroup, so buildUi must have created them.
     */
    public final void attach(final MenuNode entry) {
        // The old node's listener is cleared first, so only the current node calls back into this
        // state.
        // A node is shown anew when it is not this state's yet (a re-layout of the shown node is no switch).
        final boolean shown = entry != null && entry.listener != this;
        if (controller != null) {
            controller.listener = null;
            if (controller != entry) controller.onActivated(false);
        }
        controller = entry;
        if (entry != null) {
            entry.listener = this;
            if (shown) entry.onActivated(true);
            // This local shadows the controller field for the rest of the block. Later uses such
            // as controller.landscape and the sizer providers refer to this DialogController, not
            // to the node.
            final DialogController controller = new DialogController();
            controller.holder = this;
            controller.owner = entry;
            // The left container is refreshed before handleEvent fills it. Its child count
            // afterwards decides which branch below runs.
            final FlexContainer leftContainer = new FlexContainer(BrushFactory.createGrid(AppContext.themes, AppContext.themes), 32, FlexContainer.DEFAULT_LAYOUT);
            leftContainer.strategy = new TaggedCallback4(controller, (byte) 25);
            leftContainer.refresh();
            final BoxLayoutPanel buttons = new NodeBoxPanel(entry, (byte) 1, false);
            // The returned flag only controls whether the side panel scroll box gets a ScrollBar
            // wrapper.
            final boolean isLandscape = entry.handleEvent(leftContainer);
            // Every child is later cast to TabButton, so a node whose children include any other
            // type fails in the button loop.
            final ObjectList items = entry.children;
            final MenuNode parent = entry.parent;
            // A non-empty left container shows the dial label in the login slot and the side panel
            // in the support slot, and sets landscape to true. Otherwise both slots reset to base
            // and landscape is false.
            if (leftContainer.children.size > 0) {
                // size is shared by the dial label and the pointer panel, and position is shared
                // by the end placeholders of the login and support columns.
                final DialogMetric size = new DialogMetric(controller, (byte) 2);
                final CenterOffsetCalculator position = new CenterOffsetCalculator(this, controller, (byte) 1);
                final CharSequence text = MarkupText.toCharSequence(entry.text, '\u2009');
                final StyledTextSequence link = AppContext.createLinkSource(text);
                // The offset is taken from the current elapsed time, so each attach gives the link
                // a new starting point.
                link.startOffset = -500L - GameContext.current().elapsedMillis();
                final ScaledFont labelFont = ScaledFont.of(AppContext.themes.getDefaultFont(), 20.0F);
                final TextStyle labelStyle = TextStyle.build();
                labelStyle.fit = true;
                final FixedValue baseColor = labelStyle.baseColor;
                baseColor.value = -1;
                labelStyle.color = baseColor;
                labelStyle.setOutlineColor(-8978432);
                final CachedTextLayout labelLayout = CachedTextLayout.wrap(labelFont, labelStyle);
                final Spacer loginSpacer = UiFactory.createEmptySpacer();
                final MarginWrapper dial = GameUtils.offsetTop(new SplitLayout(this.skin.dialTexture, 0, 190, 199, 200, 0, 50, false, (byte) 0), -40);
                final PopularItemsView label = new PopularItemsView(new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), dial)), labelLayout, link);
                final ResizableView labelView = new ResizableView(label);
                labelView.sizer = size;
                final Content[] labelColumn = {UiFactory.createMarginBox(50, labelView), UiFactory.createEmptySpacer()};
                // Each ColumnLayout spec here has one character per child, for example ".-" for
                // two children and "-.." for three.
                final ColumnLayout loginInner = new ColumnLayout(".-", labelColumn, (byte) 2);
                final PlaceholderElement loginEnd = new PlaceholderElement();
                loginEnd.provider = position;
                // showChild swaps in freshly built content on every attach. Nothing from the
                // previous node's column is reused.
                this.loginGroup.showChild(new ColumnLayout("-..", new Content[]{loginSpacer, loginInner, loginEnd}, (byte) 1));

                final Spacer supportSpacer = UiFactory.createEmptySpacer();
                final PlaceholderElement supportStart = new PlaceholderElement();
                supportStart.provider = new PriorityCalculator(controller, (byte) 0);
                final StyledPanel pointerPanel = new StyledPanel(Insets2.of(17, 17, 13, 17), BoxSize.of(0, 0), new NinePatchPainter(((MenuSkin) this.skin).pointerTexture, 0, 30, 31, 60, 0, 30, 31, 60, false, false));
                final ResourceHolder pointer = new ResourceHolder(pointerPanel);
                final FixedLayoutPanel scroll;
                // Only landscape content (handleEvent returned true) gets an explicit ScrollBar
                // around the left container.
                if (isLandscape) {
                    scroll = UiFactory.createScrollBox(new ScrollBar(Boolean.FALSE, leftContainer));
                } else {
                    scroll = UiFactory.createScrollBox(leftContainer);
                }
                final ResizableView pointerView = new ResizableView(new DecoratedContainer(pointer, scroll, (byte) 0));
                pointerView.sizer = size;
                final PlaceholderElement supportEnd = new PlaceholderElement();
                supportEnd.provider = new PriorityCalculator(controller, (byte) 1);
                final ColumnLayout supportInner = new ColumnLayout(".-.", new Content[]{supportStart, pointerView, supportEnd}, (byte) 2);
                final PlaceholderElement supportTail = new PlaceholderElement();
                supportTail.provider = position;
                this.supportGroup.showChild(new ColumnLayout("-..", new Content[]{supportSpacer, supportInner, supportTail}, (byte) 1));
                // This sets the flag on the local DialogController. The demo check at the end of
                // the method reads it back.
                controller.landscape = true;
                // In this branch the buttons panel starts with a 50-unit vertical spacer. The
                // other branch puts an offset placeholder, the centre texture and a 20-unit spacer
                // there instead.
                buttons.addChild(UiFactory.createVerticalSpacer(50), false);
            } else {
                // Clearing both slots keeps a previous node's side panel from staying visible
                // after switching to a node with an empty left container.
                this.loginGroup.resetToBase();
                this.supportGroup.resetToBase();
                controller.landscape = false;
                final PlaceholderElement offset = new PlaceholderElement();
                offset.provider = new ScaledOffsetProvider(this, controller, (byte) 0);
                buttons.addChild(offset, false);
                buttons.addChild(UiFactory.createMarginBox(135, UiFactory.createPaddedBox(UiFactory.createCenterBottomBox(new TextureBox(this.skin.centerTexture)), -160, -160, -150, 0)), false);
                buttons.addChild(UiFactory.createVerticalSpacer(20), false);
            }
            {
                // The flow layout is sized from the child count and receives one view per child.
                // It can also receive gap placeholders.
                final GuiGroup referenceText = new FlowLayoutBase(new FlowStyle(), items.size);
                buttons.addChild(referenceText, false);
                final BoxLayoutPanel buttonsContainer1;
                final Content buttonsContainer;
                // Only a root node (no parent) gets the dial column. For other nodes
                // buttonsContainer1 stays null, which is fine because the dial button loop below
                // runs only when parent is null.
                if (parent == null) {
                    buttonsContainer1 = UiFactory.createVerticalBoxSpaced(8);
                    final PlaceholderElement dialStart = new PlaceholderElement();
                    dialStart.provider = new ScaledOffsetProvider(this, controller, (byte) 1);
                    final ColumnLayout dialColumn = new ColumnLayout("..", new Content[]{dialStart, buttonsContainer1}, (byte) 2);
                    final PlaceholderElement dialEnd = new PlaceholderElement();
                    dialEnd.provider = new OffsetCalculator(this, (byte) 6);
                    buttonsContainer = new ColumnLayout("..", new Content[]{dialColumn, dialEnd}, (byte) 1);
                } else {
                    buttonsContainer = UiFactory.createEmptySpacer();
                    buttonsContainer1 = null;
                }
                final TextStyle mainStyle = TextStyle.build();
                mainStyle.shadowColor = ColorRef.of(Integer.MIN_VALUE);
                mainStyle.shadowAngle = 2.3561945F;
                mainStyle.shadowSmooth = false;
                mainStyle.fit = true;
                // Main item labels use a 14-point font with fit enabled. Sub labels below use 10
                // points and leave fit unset.
                final CachedTextLayout mainItem = CachedTextLayout.wrap(ScaledFont.of(AppContext.themes.getDefaultFont(), 14.0F), mainStyle);
                final TextStyle subStyle = TextStyle.build();
                subStyle.shadowColor = ColorRef.of(Integer.MIN_VALUE);
                subStyle.shadowAngle = 2.3561945F;
                subStyle.shadowSmooth = false;
                final CachedTextLayout subItem = CachedTextLayout.wrap(ScaledFont.of(AppContext.themes.getDefaultFont(), 10.0F), subStyle);
                final Texture centerBg = ((MenuSkin) this.skin).glowTexture;
                // The glow texture is cut into three equal-width frames. If the texture is 96
                // wide, iw is 32, and the second painter covers x 32 to 64 with its stretch column
                // at 48 to 49; the full height is split the same way at ih/2.
                final int iw = ((RefCountedBitmap) centerBg).width / 3;
                final int ih = ((RefCountedBitmap) centerBg).height;

                final NinePatchPainter topLeftBg = new NinePatchPainter(centerBg, 0, iw / 2, 1 + iw / 2, iw, 0, ih / 2, 1 + ih / 2, ih);
                final NinePatchPainter topRightBg = new NinePatchPainter(centerBg, iw, iw + iw / 2, 1 + iw + iw / 2, iw * 2, 0, ih / 2, 1 + ih / 2, ih);
                final NinePatchPainter bottomLeftBg = new NinePatchPainter(centerBg, iw * 2, iw * 2 + iw / 2, 1 + iw * 2 + iw / 2, iw * 2 + iw, 0, ih / 2, 1 + ih / 2, ih);

                for (int i = 0; i < items.size; ++i) {
                    final TabButton child = (TabButton) items.get(i);
                    final int color = child.color;
                    // The layout takes seven colour, size and drawable triples. The first six are
                    // tinted with the child's colour and the last uses fixed colours on the first
                    // frame.
                    final LabelLayout entryLayout = new LabelLayout(Insets2.of(8, 8, 4, 8), BoxSize.of(iw, ih), IntOption.of(12), AppContext.themes.getOuterPadding(), mainItem, mainItem, LabelPosition.TEXT_L_VIEW_L,
                            color, BoxSize.ofFlexible(0, 0), new OffsetWrapper(topLeftBg, color),
                            color, BoxSize.ofFlexible(0, 0), new OffsetWrapper(topLeftBg, color),
                            color, BoxSize.ofFlexible(0, 0), new OffsetWrapper(topRightBg, color),
                            color, BoxSize.ofFlexible(0, 0), new OffsetWrapper(topRightBg, color),
                            color, BoxSize.ofFlexible(0, 1), new OffsetWrapper(bottomLeftBg, color),
                            color, BoxSize.ofFlexible(0, 1), new OffsetWrapper(bottomLeftBg, color),
                            -11513776, BoxSize.ofFlexible(0, 0), new OffsetWrapper(topLeftBg, -1068478384));
                    final ButtonLabel button = new ButtonLabel(new IconLabelView(entryLayout), i, child, subItem, mainItem);
                    if (child.enabled && GameContext.current().buildInfo.marketMode == LicenseType.FREE_BUT_DEMO)
                        button.setEnabledState(WidgetState.DISABLED);
                    final MenuSkin menuSkin = (MenuSkin) this.skin;
                    final int iconIndex = child.iconIndex;
                    final Drawable[] menuIcons = menuSkin.menuIcons;
                    final Drawable menuIcon;
                    // Only the upper bound is checked here. An index at or past the array length
                    // reports an error and continues with a null icon.
                    if (iconIndex < menuIcons.length) {
                        menuIcon = menuIcons[iconIndex];
                    } else {
                        UiFactory.reportError(TextUtil.join(iconIndex, "Error obtaining menu knob icon. Index is too large, i.e. ", ">=")
                                .append(menuSkin.menuIcons.length).append(".").toString());
                        menuIcon = null;
                    }
                    // The normal icon uses the child's colour passed through scaleColor with
                    // factors 0.9, 0.9, 0.9 and 1.0. The pressed icon uses a fixed colour over a
                    // shadowed, filtered copy.
                    final int iconColor = GameUtils.scaleColor(0.9F, 0.9F, 0.9F, 1.0F, color);
                    button.setIcon(GameUtils.createSpriteList(new ModeRenderer(iconColor), GameUtils.centerWrap(menuIcon)));
                    button.setPressedIcon(GameUtils.createSpriteList(new ModeRenderer(-11513776), GameUtils.centerWrap(GameUtils.wrapWithShadow(new FilterWrapper(menuIcon)))));
                    button.action = new UiActionTask(child, button, (byte) 3);
                    final AnchoredLayout layout = new MenuEntryLayout(button, child);
                    layout.horizontalAnchor = Alignment2.RIGHT;
                    layout.offsetX = -12;
                    layout.verticalAnchor = VerticalAlign.TOP;
                    layout.offsetY = 10;
                    ResizableView view = new ResizableView(layout);
                    // The sizer gets the dialog controller, the node and the item index, so each
                    // child view is sized by its position in the node.
                    final BinaryReader dimensions = new BinaryReader();
                    dimensions.buffer = controller;
                    dimensions.cachedText = entry;
                    dimensions.position = i;
                    view.sizer = dimensions;
                    referenceText.addChild(view);
                    // A gap is added only for child nodes, after each even index from 2 upward.
                    // With six children, gaps follow items 2 and 4.
                    if (parent != null && i > 0 && ((i - 1) & 1) != 0) {
                        final PlaceholderElement gap = new PlaceholderElement();
                        gap.provider = new DialogMetric(controller, (byte) 0);
                        referenceText.addChild(gap);
                    }
                }
                // The same no-op handler fills the last drawable slot of every dial layout and of
                // the wishlist button layout.
                final NoOpListener3 handler = NoOpListener3.INSTANCE;
                if (parent == null) {
                    final TextStyle buttonStyle = TextStyle.build();
                    buttonStyle.fit = true;
                    buttonStyle.shadowColor = ColorRef.of(Integer.MIN_VALUE);
                    buttonStyle.shadowAngle = 2.3561945F;
                    buttonStyle.shadowSmooth = false;
                    final CachedTextLayout buttonLabel = CachedTextLayout.wrap(ScaledFont.of(AppContext.themes.getDefaultFont(), 11.0F), buttonStyle);

                    final Texture icons = ((MenuSkin) this.skin).highlightTexture;
                    // The highlight texture is split into six equal columns. If it is 192 wide, dw
                    // is 32 and the hover frame spans x 32 to 64.
                    final int dw = ((RefCountedBitmap) icons).width / 6;
                    final int dh = ((RefCountedBitmap) icons).height;

                    // The highlight texture holds six frames side by side: three states and their glow layers.
                    final NinePatchPainter dialNormal = new NinePatchPainter(icons, 0, dw / 2, 1 + dw / 2, dw, 0, dh / 2, 1 + dh / 2, dh);
                    final NinePatchPainter dialHover = new NinePatchPainter(icons, dw, dw + dw / 2, 1 + dw + dw / 2, dw * 2, 0, dh / 2, 1 + dh / 2, dh);
                    final NinePatchPainter dialPressed = new NinePatchPainter(icons, dw * 2, dw * 2 + dw / 2, 1 + dw * 2 + dw / 2, dw * 2 + dw, 0, dh / 2, 1 + dh / 2, dh);
                    final NinePatchPainter dialNormalGlow = new NinePatchPainter(icons, dw * 3, dw * 3 + dw / 2, 1 + dw * 3 + dw / 2, dw * 3 + dw, 0, dh / 2, 1 + dh / 2, dh);
                    final NinePatchPainter dialHoverGlow = new NinePatchPainter(icons, dw * 4, dw * 4 + dw / 2, 1 + dw * 4 + dw / 2, dw * 4 + dw, 0, dh / 2, 1 + dh / 2, dh);
                    final NinePatchPainter dialPressedGlow = new NinePatchPainter(icons, dw * 5, dw * 5 + dw / 2, 1 + dw * 5 + dw / 2, dw * 5 + dw, 0, dh / 2, 1 + dh / 2, dh);
                    // There are six fixed slots, and each one fills desc only when its condition
                    // holds. In a non-demo build with no display mode change, no devel flag and
                    // loginMeta false, only slots 0, 1 and 5 produce buttons.
                    for (int i3 = 0; i3 < 6; ++i3) {
                        CharSequence desc = null;
                        int pressedOverlay = 0;
                        boolean imageRepeat = false;
                        int ignoredRegular = 0;
                        Drawable image = null, pressedImage = null;
                        GameUtil action = null;
                        switch (i3) {
                            case 0: {
                                desc = I18n.instance.translate("Language[i18n]: Language");
                                image = ((MenuSkin) this.skin).getDialIcon(0);
                                action = new LanguageMenuAction(this);
                                pressedImage = image;
                                pressedOverlay = -65536;
                                ignoredRegular = -33280;
                                break;
                            }
                            case 1: {
                                if (GameContext.current().buildInfo.marketMode != LicenseType.FREE_BUT_DEMO) {
                                    desc = I18n.instance.translate("LoginAndLogoutFunctionalityETC[i18n]: Login & Logout functionality.");
                                    image = ((MenuSkin) this.skin).getDialIcon(1);
                                    pressedImage = ((MenuSkin) this.skin).getDialIcon(2);
                                    action = new LanguageMenuAction((byte) 1);
                                    pressedOverlay = -1;
                                    ignoredRegular = -4473925;
                                    imageRepeat = true;
                                }
                                break;
                            }
                            case 2: {
                                // login_meta: the last login's account had admin or moderator rights (ScreenCommand.showPage)
                                if (((GameSettings) ClientState.session.screenFactory).loginMeta && GameContext.current().buildInfo.marketMode != ReplayOption.FREE_BUT_DEMO) {
                                    desc = I18n.instance.translate("ServerDashboard[i18n]: Server Dashboard");
                                    image = ((MenuSkin) this.skin).getDialIcon(6);
                                    action = new LanguageMenuAction((byte) 2);
                                    pressedImage = image;
                                    imageRepeat = true;
                                    ignoredRegular = -4473925;
                                    pressedOverlay = -1;
                                }
                                break;
                            }
                            case 3: {
                                if (Gdx.graphics.supportsDisplayModeChange()) {
                                    desc = RichText.parse(KeyShortcut.TOGGLE_FULLSCREEN.getKeyName() + ": " + I18n.instance.translate("FullscreenONAndOFFETC[i18n]: Fullscreen ON & OFF."));
                                    image = ((MenuSkin) this.skin).getDialIcon(3);
                                    pressedImage = ((MenuSkin) this.skin).getDialIcon(4);
                                    action = new LanguageMenuAction((byte) 3);
                                    pressedOverlay = -1;
                                    ignoredRegular = -4473925;
                                    imageRepeat = true;
                                }
                                break;

                            }
                            case 4: {
                                if (GameContext.current().buildInfo.devel) {
                                    desc = I18n.instance.translate("DEVScreen[i18n]: DEV. Screen");
                                    image = ((MenuSkin) this.skin).getDialIcon(7);
                                    action = new UpdateAction(this);
                                    pressedImage = image;
                                    ignoredRegular = -4473925;
                                    imageRepeat = true;
                                    pressedOverlay = -1;
                                }
                                break;
                            }
                            case 5: {
                                if (GameContext.current().buildInfo.marketMode != LicenseType.FREE_BUT_DEMO) {
                                    desc = I18n.instance.translate("Support[i18n]: Support");
                                    image = ((MenuSkin) this.skin).getDialIcon(5);
                                    action = new LanguageMenuAction((byte) 4);
                                    pressedImage = image;
                                    imageRepeat = false;
                                    pressedOverlay = -1;
                                    ignoredRegular = -4473925;
                                }
                                break;
                            }
                            default:
                                Errors.throwMessage(Formatter.format(i3, "Index not implemented: "));
                                return;
                        }

                        // A slot that left desc null produces no button and no spacer, so the dial
                        // column has no holes.
                        if (desc == null) continue;
                        // Normal states tint the glow with ignoredRegular as is, while hover and
                        // pressed states pass it through scaleColor with factors 1.3, 1.3, 1.3 and
                        // 1.0.
                        final LabelLayout dialLayout = new LabelLayout(Insets2.of(8, 8, 4, 8), BoxSize.of(dw, dh), IntOption.of(12), AppContext.themes.getOuterPadding(), buttonLabel, buttonLabel, LabelPosition.TEXT_L_VIEW_L,
                                pressedOverlay, BoxSize.ofFlexible(0, 0), GameUtils.createSpriteList(new OffsetWrapper(dialNormal, pressedOverlay), new OffsetWrapper(dialNormalGlow, ignoredRegular)),
                                pressedOverlay, BoxSize.ofFlexible(0, 0), GameUtils.createSpriteList(new OffsetWrapper(dialNormal, pressedOverlay), new OffsetWrapper(dialNormalGlow, ignoredRegular)),
                                pressedOverlay, BoxSize.ofFlexible(0, 0), GameUtils.createSpriteList(new OffsetWrapper(dialHover, pressedOverlay), new OffsetWrapper(dialHoverGlow, GameUtils.scaleColor(1.3F, 1.3F, 1.3F, 1.0F, ignoredRegular))),
                                pressedOverlay, BoxSize.ofFlexible(0, 0), GameUtils.createSpriteList(new OffsetWrapper(dialHover, pressedOverlay), new OffsetWrapper(dialHoverGlow, GameUtils.scaleColor(1.3F, 1.3F, 1.3F, 1.0F, ignoredRegular))),
                                pressedOverlay, BoxSize.ofFlexible(0, 1), GameUtils.createSpriteList(new OffsetWrapper(dialPressed, pressedOverlay), new OffsetWrapper(dialPressedGlow, GameUtils.scaleColor(1.3F, 1.3F, 1.3F, 1.0F, ignoredRegular))),
                                pressedOverlay, BoxSize.ofFlexible(0, 1), GameUtils.createSpriteList(new OffsetWrapper(dialPressed, pressedOverlay), new OffsetWrapper(dialPressedGlow, GameUtils.scaleColor(1.3F, 1.3F, 1.3F, 1.0F, ignoredRegular))),
                                -16777216, BoxSize.ofFlexible(0, 0), handler);
                        final Button button = new DialButton(new IconLabelView(dialLayout), imageRepeat, buttonLabel, desc);
                        // Slots 1 and 3 pass two different dial icons here (1 and 2, 3 and 4). The
                        // other slots pass the same image twice.
                        button.setIcon(GameUtils.centerWrap(new ConditionalDelegate(action, image, pressedImage)));
                        // The action built in the switch goes both into the icon's delegate and
                        // into the button's command.
                        button.action = new ActionCommand((byte) 5, action, button, false);
                        // Slots 1 to 4 set imageRepeat and reach the container only through a
                        // hover text node. Slots 0 and 5 are added directly, each followed by a
                        // 35-unit spacer.
                        if (imageRepeat) {
                            final HoverTextNode tooltip = new HoverTextNode(button, desc);
                            // The dashboard (2) and dev (4) buttons are wrapped in a
                            // ComponentHandle. The insets are the icon's height plus 16 and its
                            // width plus 12.
                            if (i3 != 2 && i3 != 4) {
                                buttonsContainer1.addChild(tooltip, false);
                            } else {
                                // For an icon 24 high and 20 wide, axisOffsetX is 40 and
                                // axisOffsetY is 32, so the handle gets -40, -32, 40, 32.
                                final int axisOffsetX = image.getHeight() + 16;
                                final int axisOffsetY = image.getWidth() + 12;
                                final TooltipStyle tooltipStyle = (TooltipStyle) AppContext.themes.getStyle(OverlayRenderer.KEY);
                                buttonsContainer1.addChild(new ComponentHandle(EmptyLayout.INSTANCE, tooltip, -axisOffsetX, -axisOffsetY, axisOffsetX, axisOffsetY), false);
                            }
                        } else {
                            buttonsContainer1.addChild(button, false);
                            buttonsContainer1.addChild(UiFactory.createVerticalSpacer(35), false);
                        }
                    }
                }
                final Spacer optionsSpacer = UiFactory.createEmptySpacer();
                final ResizableView buttonsView = new ResizableView(buttons);
                // The buttons view, the side panel, the gap placeholders and the item views all
                // take their sizing from the same dialog controller, each with a different byte
                // tag.
                buttonsView.sizer = new DialogMetric(controller, (byte) 1);
                final PlaceholderElement optionsEnd = new PlaceholderElement();
                optionsEnd.provider = new CenterOffsetCalculator(this, controller, (byte) 0);
                // For child nodes, buttonsContainer is just an empty spacer, so the options column
                // contains only the node's buttons.
                this.optionsGroup.showChild(new ColumnLayout("-...", new Content[]{
                        optionsSpacer,
                        buttonsContainer,
                        buttonsView,
                        optionsEnd
                }, (byte) 1));
                // This block runs only in demo builds, because only then is demoGroup non-null.
                final CrossfadeContainer demo = this.demoGroup;
                if (demo != null) {
                    // landscape was set in the left-container branch above. A node with side panel
                    // content therefore always hides the demo notice.
                    if (!controller.landscape) {
                        final CompositeWidget screen = UiFactory.app;
                        // Both limits are strict. At 1280 by 720 the notice shows, but a width of
                        // exactly 1000 or a height of exactly 450 resets the slot.
                        if (screen.width > 1000 && screen.height > 450) {
                            final String title = I18n.instance.translate("DemoVersion[i18n]: Demo Version");
                            final String finalText = AppContext.colored(-10823, AppContext.emphasize(AppContext.escape(title)));
                            final String link = GdxUtils.assetManager.urls.getForumUrl();
                            // Selecting the Steam market adds the "Steam " prefix inside the forum
                            // sentence and adds a wishlist button at the bottom of the panel.
                            final boolean steam = GameContext.current().buildInfo.market == StorePlatform.STEAM;
                            final Document document = Document.createDefault();
                            document.appendText(AppContext.colored(-10823,
                                    I18n.instance.translate("DemoVersionIntroETC[i18n]: This is a demo version. This doesn't represent the final version of the product.")));
                            document.appendText(AppContext.colored(-10823,
                                    GdxUtils.format("DemoVersionForumETC[i18n]: Please provide bug reports, feature requests and general feedback in the " +
                                            "{LINK:{0}}{1}Forums{/LINK}. Thank you!", link, steam ? "Steam " : "")));
                            document.appendText(AppContext.colored(-10823,
                                    GdxUtils.format("DemoVersionDiscordETC[i18n]: Feel free to {BOLD}share images{/BOLD} and {BOLD}videos{/BOLD}. " +
                                            "Visit the {LINK:{0}}Discord{/LINK} chat for general discussions.", "https://chat.example/invite")));

                            final Content wishlist;
                            // Outside Steam, an empty spacer takes the wishlist's place, so the
                            // panel's column spec keeps five children.
                            if (steam) {
                                final ThemeFactory themes = AppContext.themes;
                                final ColorBorderDrawable upDrawable = new ColorBorderDrawable((byte) 0);
                                final ColorBorderDrawable downDrawable = new ColorBorderDrawable((byte) 1);
                                final MarginWrapper pressedDrawable = new MarginWrapper(downDrawable, 0, 0, 1, -1);
                                // The wishlist button uses the default font for both label slots
                                // and a fixed 42-unit height in its BoxSize.
                                final LabelLayout wishlistLayout = new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 42), IntOption.of(0), themes.getOuterPadding(), themes.getDefaultFont(), themes.getDefaultFont(), LabelPosition.TEXT_C_VIEW_L,
                                        -10240, BoxSize.ofFlexible(0, 0), upDrawable,
                                        -10240, BoxSize.ofFlexible(0, 0), upDrawable,
                                        -8046831, BoxSize.ofFlexible(0, 0), downDrawable,
                                        -8046831, BoxSize.ofFlexible(0, 0), downDrawable,
                                        -8046831, BoxSize.ofFlexible(0, 1), pressedDrawable,
                                        -8046831, BoxSize.ofFlexible(0, 1), pressedDrawable,
                                        0, BoxSize.ofFlexible(0, 0), handler);
                                final Button wishlistButton = new Button(new IconLabelView(wishlistLayout), AppContext.createLabelSource(AppContext.emphasize("WishlistOnSteam[i18n]: Wishlist on Steam")), null, null);
                                wishlist = wishlistButton;
                                wishlistButton.action = new QuitAction((byte) 1);
                            } else {
                                wishlist = UiFactory.createEmptySpacer();
                            }
                            final Spacer leftSpacer = UiFactory.createEmptySpacer();
                            final Spacer topSpacer = UiFactory.createHorizontalSpacer(300);
                            final Spacer innerSpacer = UiFactory.createHorizontalSpacer(50);
                            final PlaceholderElement demoStart = new PlaceholderElement();
                            demoStart.provider = new ScaledOffsetProvider(this, controller, (byte) 2);
                            final CharSequence heading = RichText.parse(finalText);
                            final Content[] panelItems = {new TitleLabel(heading), UiFactory.createVerticalSpacer(8), new LinkBox(document), UiFactory.createEmptySpacer(), wishlist};
                            final PaddedBox panel = UiFactory.createPaddedBox(12, new ColumnLayout("...-.", panelItems, (byte) 2));
                            // The panel is wrapped at 300 by 350 and centred, and the demoStart
                            // placeholder in front of it positions it using the dialog controller.
                            final Content[] middle = {demoStart, UiFactory.createCenterBox(new DecoratedWidget(panel, 300, 350, (byte) 1)), UiFactory.createEmptySpacer()};
                            final Content[] column = {innerSpacer, new ColumnLayout("..-", middle, (byte) 2), UiFactory.createEmptySpacer()};
                            final Content[] rows = {leftSpacer, topSpacer, new ColumnLayout("..-", column, (byte) 1)};
                            this.demoGroup.showChild(new ColumnLayout("-.-", rows, (byte) 1));
                            // This is the only path that leaves the demo slot showing content.
                            // Every other path resets it to base.
                            return;
                        }
                        // A screen too small for the notice clears any notice a previous attach
                        // left showing.
                        demo.resetToBase();
                        return;
                    }
                    // Landscape nodes clear the demo slot the same way, so the notice never sits
                    // next to a side panel.
                    demo.resetToBase();
                }
            }
        }
    }
}
