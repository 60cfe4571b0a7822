/*
 * Builds a campaign screen in the host's root component, picking the layout by play mode, and
 * later hides or shows its list rows. The constructor first writes the host's actions, network
 * provider and campaign, then reads everything else from the campaign's timeline entry. VIEW mode
 * builds an info card with icon, author, details, title, subtitle, a renderer and an optional
 * store button. The remaining modes other than PLAY_CAMPAIGN build a title board header over a
 * list with one button per timeline item, or over a download prompt when the entry has no key.
 * That list is stored as the host's body, and applyFilter walks it through owner to set each row's
 * visibility.
 */
package unnamed;

public final class CampaignPanel extends DelegatingView2 {
    public final ListenerBinding campaign;
    public final PlayMode mode;
    public StateListener2 game;

    public CampaignPanel(CampaignHost root, final NetworkComponentsProvider networked, final ListenerBinding campaign, final PlayMode mode) {
        super(root);
        BaseEntry entry;
        root.actions = new ActionTask5(this, (byte) 15);
        // The host's fields are written before any widget is built, because the author rows below
        // read root.networks.appContext and expect the provider passed in here.
        root.networks = networked;
        this.campaign = campaign;
        this.mode = mode;

        // Both layouts finish by replacing this component's content. In the list layout, its width
        // plus its height is also passed to every row button.
        ComponentHandle filtersPanel = root.root;
        IconLinkResolver menu = (IconLinkResolver) root.context;
        root.campaign = campaign;
        // Every descriptor, sprite, extra and item read below goes through this entry, so
        // campaign.timeline must be non-null.
        entry = campaign.timeline;

        if (mode == PlayMode.VIEW) {
            // 1. Panel: campaign info, e.g. icon, author, version and date
            BoxLayoutPanel filtersComponent = AppHelpers.createHorizontalBoxSpaced(8);

            {
                // The icon is scaled into 80 by 80 bounds and wrapped in a frame, then boxed at
                // the top left of the card row.
                ImageResource icon = entry.getDescriptor().getIcon();
                ImageWidget componentSlot1 = new ImageWidget(new SizeBoundsWrapper(80, 80, icon));

                filtersComponent.addChild(AppHelpers.createLeftTopBox(new FrameWidget(componentSlot1, (byte) 0)), false);

                // Right-hand column with 4 spacing that collects a 5-high spacer, the author row,
                // the details block and the renderer, in that order.
                final BoxLayoutPanel panelRidlets2 = AppHelpers.createVerticalBoxSpaced(4);

                panelRidlets2.addChild(AppHelpers.createVerticalSpacer(5), false);

                {
                    // This assumes root.networks.appContext is a NetworkInitializer. The owner of
                    // its pack source and the descriptor's queue texture feed the author label.
                    Listener file3 = ((NetworkInitializer) root.networks.appContext).packSource.owner;
                    MapTexture file2 = entry.getDescriptor().getQueue();
                    StringBuilder builder = new StringBuilder();
                    AlignedLayout authorComponent = AppHelpers.createLeftMiddleBox(
                        EntityRowBinder.createLabel(file3, file2,
                            StringJoins.joinTranslated(MarkupText.dictionary, "by[i18n]: by", builder, ": "), true));

                    panelRidlets2.addChild(authorComponent, false);
                }

                // The details block is two lines: the sprite version after a literal "v", then the
                // date formatted with the abbreviated month, day and four-digit year pattern. A
                // third line with the note is added only when the note is non-null.
                String text = MarkupText.dictionary.translate("Version[i18n]: Version") + ": v" + entry.getSprite().getVersion() + "\n" +
                    MarkupText.dictionary.translate("Date[i18n]: Date") + ": " + entry.getExtra().formatDate("{MMM} {d}, {yyyy}") + "\n";
                if (entry.getDescriptor().getNote() != null) {
                    text += entry.getDescriptor().getNote() + "\n";
                }
                ShadowLabel description = new ShadowLabel(menu.getTheme().newHeaderBlock(), text, (byte) 0);
                // 0x80808080 | 0xFFFFFF gives 0x80FFFFFF, and the subtitle box further on uses the
                // same value.
                panelRidlets2.addChild(AppHelpers.createColorBox(0x80808080 | 0xFFFFFF, description), false);

                MultiplayerSetupScreen rendererComponent = new MultiplayerSetupScreen(
                    ((SettingsScreen3) menu.getCachedFont(SettingsScreen3.SETTINGS_TYPE)), entry);

                panelRidlets2.addChild(rendererComponent, false);

                filtersComponent.addChild(AppHelpers.createHorizontalSpacer(3), false);

                Content titleLabel = new TextWidget2(menu.getTheme()
                    .newGradientLayer(), MarkupText.dictionary.translate(entry.getDescriptor().getTitle()));

                Content meterLabel2 = AppHelpers.createVerticalSpacer(5);

                Content panelFilter = AppHelpers.createColorBox(0x80808080 | 0xFFFFFF,
                    new TextWidget2(menu.getTheme().newGradientLayer(),
                        MarkupText.dictionary.translate(entry.getDescriptor().getSubtitle())));

                Content panelEmptySpaceFiller = AppHelpers.createEmptySpacer();

                // The spec string has five characters for five children. In each
                // GameDisplayOptionsPanel built here, the string length equals the child count, so
                // keep the two in step when adding or removing a child.
                GameDisplayOptionsPanel texts = new GameDisplayOptionsPanel("...-.",
                    new Content[]{
                        titleLabel, meterLabel2, panelFilter, panelEmptySpaceFiller,
                        panelRidlets2
                    }, (byte) 2);
                // This text column is the only child of the card row added with true. The icon,
                // spacers and store button all pass false.
                filtersComponent.addChild(texts, true);
                // 2. store button
                if (campaign.scope.getType() == StorageRoot.STORE_CONF) {
                    Context4 resolver = MarkupText.dictionary;
                    RotatingButtonScreen screen = (RotatingButtonScreen) resolver.getCachedFont(RotatingButtonScreen.FACTORY);
                    ConfigPanel2 background = new ConfigPanel2(screen, ButtonStyle.KILL);
                    background.payload = new MultiActionCallback(root, campaign, (byte) 17);
                    // 1 << 29 is 0x20000000. The centered button gets 70 and 0 of padding before
                    // it is placed in the color box.
                    Content panelFilter3 = new ColorBox(EmptyRenderer.INSTANCE,
                        AppHelpers.createPaddingBox(AppHelpers.createCenterMiddleBox(background), 70, 0), 1 << 29);
                    filtersComponent.addChild(panelFilter3, false);
                }

                // 3. Scroll panel
                Content panelFilter1 = new OrientedPanel(UiUtils.createScroll(AppContext.THEME, AppContext.THEME),
                    Orientation.HORIZONTAL);

                // The card row sits above a horizontal scroll panel, and the pair replaces the
                // root's content.
                GameDisplayOptionsPanel fullContent11 = new GameDisplayOptionsPanel("..",
                    new Content[]{ filtersComponent, panelFilter1 }, (byte) 2);
                filtersPanel.setContent(fullContent11);
            }

        } else if (mode == PlayMode.PLAY_CAMPAIGN) {
            // playing a campaign is not supported by this panel
            throw new NullPointerException();
        } else {
            // The header row is put into the page at the content step further on, while still
            // empty. Its children are added only near the end, once the title board exists, and
            // this works because the same panel object is filled in place.
            BoxLayoutPanel topPanel = AppHelpers.createHorizontalBoxSpaced(8);

            Content iconComponent;
            // Without an icon, a 40-high spacer keeps room in the header row instead of a 36 by 36
            // framed image.
            if (entry.getDescriptor().getIcon() != null) {
                ImageResource icon1 = entry.getDescriptor().getIcon();
                ImageWidget componentSlot2 = new ImageWidget(new SizeBoundsWrapper(36, 36, icon1));

                iconComponent = new FrameWidget(componentSlot2, (byte) 1);
            } else {
                iconComponent = AppHelpers.createVerticalSpacer(40);
            }

            Listener file1 = ((NetworkInitializer) root.networks.appContext).packSource.owner;
            MapTexture file = entry.getDescriptor().getQueue();
            StringBuilder builder = new StringBuilder();
            AlignedLayout authorComponent = AppHelpers.createLeftMiddleBox(
                EntityRowBinder.createLabel(file1, file,
                    StringJoins.joinTranslated(MarkupText.dictionary, "by[i18n]: by", builder, ": "), false));

            // The list is created with capacity for every item, even when fewer rows are shown.
            final int listSize = entry.size();
            final SyncedLayoutView listPanel = new SyncedLayoutView(root, listSize);
            // An entry without a key gets the download prompt instead of item rows.
            if (entry.getKey() != null) {
                // When showAll is true, rows cover indices 0 to size() - 1. Otherwise only
                // countItems() rows are built.
                boolean showAll = isGameRunning();
                int size;

                if (showAll) {
                    size = entry.size();
                } else {
                    size = entry.countItems();
                }

                for (int i = 0; i < size; i++) {
                    TaggedItem item;
                    if (!showAll) {
                        item = null;
                        // The inner loop counts ii down once per candidate and stops when it
                        // reaches zero. For i = 2 it decrements at j = 0 and j = 1 and picks item
                        // 2, so row i is item i. If i is not below entry.size(), item stays null.
                        int ii = i;
                        for (int j = 0; j < entry.size(); j++) {
                            TaggedItem candidate = entry.getItem(j);
                            if (ii == 0) {
                                item = candidate;
                                break;
                            }
                            ii--;
                        }
                    } else {
                        item = entry.getItem(i);
                    }

                    // Each row copies its fields from the item. The key becomes the target of the
                    // button's action, and count and columnCount drive the player and team badges.
                    final UnsignedByte bb = item.key;
                    String sTitle = item.title;
                    String sSubtitle = item.subtitle;
                    ImageResource iconTitle = item.image;
                    boolean isPlayerCampaign = item.visible;
                    int nPlayers = item.count;
                    int nTeams = item.columnCount;
                    final int maxWidth = filtersPanel.width + filtersPanel.height;

                    int bgColor1;
                    int color1;
                    int bgColor2;
                    int color2;

                    // The palette depends on the network service's dirty flag, read after casting
                    // it to PlayMappingStore. In the dirty palette, the title colors and the badge
                    // colors are the same pair.
                    if (((PlayMappingStore) root.networks.networkService).dirty) {
                        color1 = 0xFFB0CACE;
                        color2 = 0xFF383A3A;
                        bgColor2 = 0xFF383A3A;
                        bgColor1 = 0xFFB0CACE;
                    } else {
                        bgColor1 = 0xFFD5E8EB;
                        color1 = 0xFF00C0FF;
                        bgColor2 = 0xFF232525;
                        color2 = 0xFF002430;
                    }
                    // There are four title variants. text1 draws color2 on a color1 background and
                    // text1h swaps the two. text2 and text2h use the same text colors over
                    // background 0. The button receives them in that order.
                    CharSequence text1 = RichTexts.parse(AppContext
                        .colorText(color2, AppContext.backgroundText(color1, MarkupText.dictionary.translate(sTitle))));
                    CharSequence text1h = RichTexts.parse(AppContext
                        .colorText(color1, AppContext.backgroundText(color2, MarkupText.dictionary.translate(sTitle))));
                    CharSequence text2 = RichTexts.parse(AppContext
                        .colorText(color2, AppContext.backgroundText(0, MarkupText.dictionary.translate(sTitle))));
                    CharSequence text2h = RichTexts.parse(AppContext
                        .colorText(color1, AppContext.backgroundText(0, MarkupText.dictionary.translate(sTitle))));

                    // The player badge exists only when nPlayers > 0, and otherwise null is
                    // passed. For example, nPlayers = 3 gives the play-user tag followed by " 3 "
                    // run through pad.
                    CharSequence text3 = nPlayers > 0
                        ? RichTexts.parse(AppContext.colorText(bgColor2, AppContext
                        .backgroundText(bgColor1, " " + IconLinkResolver.toRefTag(":play-user:") + AppContext.pad(" " + nPlayers + " ")))) : null;
                    // The team badge follows the same rule with nTeams and the play-team tag.
                    CharSequence text3a = nTeams > 0
                        ? RichTexts.parse(AppContext.colorText(bgColor2, AppContext
                        .backgroundText(bgColor1, " " + IconLinkResolver.toRefTag(":play-team:") + AppContext.pad(" " + nTeams + " ")))) : null;

                    // The fair badge is built only when the item's visible flag is set.
                    CharSequence text4 = isPlayerCampaign
                        ? RichTexts.parse(AppContext.colorText(bgColor2, AppContext
                        .backgroundText(bgColor1, " " + IconLinkResolver.toRefTag(":play-fair:") + " ")))
                        : null;

                    // All seven state painters are NoPainter. The fifth and sixth entries shift by
                    // offset (0, 1).
                    Button campaignButton = new MeterWidget(root, new Resources(new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), IntOption.of(0),
                        AppContext.THEME.getButtonSkin(), AppContext.THEME.getDefaultFont(), AppContext.THEME.getDefaultFont(), LabelPosition.TEXT_C_VIEW_L,
                        0, BoxSize.offset(0, 0), NoPainter.INSTANCE,
                        0, BoxSize.offset(0, 0), NoPainter.INSTANCE,
                        0, BoxSize.offset(0, 0), NoPainter.INSTANCE,
                        0, BoxSize.offset(0, 0), NoPainter.INSTANCE,
                        0, BoxSize.offset(0, 1), NoPainter.INSTANCE,
                        0, BoxSize.offset(0, 1), NoPainter.INSTANCE,
                        0, BoxSize.offset(0, 0), NoPainter.INSTANCE)),
                        maxWidth, iconTitle,
                        text1, text1h, text2, text2h, nPlayers, text3,
                        nTeams, text3a, isPlayerCampaign, text4, null);

                    campaignButton.action = new ActionTask4(root, bb, (byte) 3);

                    // The wrapper keeps the item as its model, and applyFilter matches rows by
                    // reading that model back.
                    AlignedLayout campaignList = new WrapperWidget(item);

                    ComponentHandle innerPanel = AppHelpers.
                        createPaddedBox(
                            new HoverTextNode(GameUtils2.createOverlayRenderer(menu.getTheme(), menu.getTheme()), campaignButton,
                                RichTexts.parse(MarkupText.dictionary.translate(sSubtitle)))
                            , 2, 2, 2, 2);
                    campaignList.setContent(innerPanel);
                    listPanel.addChild(campaignList);

                }
            } else {
                // The prompt text is "[" plus the translated Download label and "] ", followed by
                // the shift-right animation frames passed to cycleFrames with 140L.
                StringBuilder builder1 = new StringBuilder("[");
                StringJoins.appendTranslated(MarkupText.dictionary, "Download[i18n]: Download", builder1, "] ");
                String[] frames = TextUtils2.toStringArray(AnimatedText.SHIFT_RIGHT_FRAMES);
                CharSequence label = RichTexts.parse(builder1.append(AppContext.cycleFrames(frames, 140L)).toString());
                ExpandableText notification = new ExpandableText(menu.getTheme().newFooterBlock(), label, null);
                // Activating the prompt runs an ActionTask5 bound to the host rather than to this
                // panel.
                notification.listener = new ActionTask5(root, (byte) 16);
                ComponentHandle layoutPanel = AppHelpers.createPaddedBox(notification, 8, 0, 5, 10);
                listPanel.addChild(layoutPanel);
            }

            // The header row, the list, a 2-high spacer and a horizontal scroll panel go into a
            // four-character spec.
            GameDisplayOptionsPanel fullContent = new GameDisplayOptionsPanel("....", new Content[]{
                topPanel, listPanel, AppHelpers.createVerticalSpacer(2),
                new OrientedPanel(UiUtils.createScroll(menu.getTheme(), menu.getTheme()),
                    Orientation.HORIZONTAL)
            }, (byte) 2);
            filtersPanel.setContent(fullContent);

            // campaign title board
            StringBuilder titleBuilder = new StringBuilder("  ");
            // The title is appended to a builder that already holds two leading spaces.
            String title = UiUtils.appendTranslatedTo(Localizer.logger, entry.getDescriptor().getTitle(), titleBuilder);
            TextLabel3 grayTitle = new TextLabel3(AppContext.THEME.getDefaultFont(), title, 0xFFC0C0C0, Justification.POPULAR);
            TextLabel3 blackTitle = new TextLabel3(AppContext.THEME.getDefaultFont(), title, 0xFF000000, Justification.POPULAR);
            TextLabel3 lightTitle = new TextLabel3(AppContext.THEME.getDefaultFont(), title, 0xFFE0E0E0, Justification.POPULAR);
            // There are three layers over the same text: gray over FillPainter(0), black over a
            // second fill, and light gray over 1 << 28, which is 0x10000000.
            CompositeAction plainLayer = GameUtils.createSpriteList(new FillPainter(0), grayTitle);
            CompositeAction shadedLayer = GameUtils.createSpriteList(new FillPainter(1612491480), blackTitle);
            // The black layer is reused with margins (0, 0, 1, -1) as the shifted variant.
            MarginWrapper shiftedLayer = new MarginWrapper(shadedLayer, 0, 0, 1, -1);
            CompositeAction dimLayer = GameUtils.createSpriteList(new FillPainter(1 << 28), lightTitle);

            // The board's seven painters come in pairs: plain for the first two, shaded for the
            // next two, shifted for the next two, and dim for the last.
            BoardPanel boardPanel = new BoardPanel(
                new Resources(new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), IntOption.of(0),
                    AppContext.THEME.getButtonSkin(), AppContext.THEME.getDefaultFont(), AppContext.THEME.getDefaultFont(), LabelPosition.TEXT_C_VIEW_L,
                    0, BoxSize.offset(0, 0), plainLayer,
                    0, BoxSize.offset(0, 0), plainLayer,
                    0, BoxSize.offset(0, 0), shadedLayer,
                    0, BoxSize.offset(0, 0), shadedLayer,
                    0, BoxSize.offset(0, 0), shiftedLayer,
                    0, BoxSize.offset(0, 0), shiftedLayer,
                    0, BoxSize.offset(0, 0), dimLayer)), null, null, null, (byte) 6);

            // "+" button
            ShapePainter shape = new ShapePainter(-1);
            // These wrappers all share one ShapePainter. The accent fills the first two states,
            // white fills the next four, and the gray outline fills the last.
            OffsetWrapper shapeAccent = new OffsetWrapper(shape, -15100225);
            OffsetWrapper shapeWhite = new OffsetWrapper(shape, -1);
            OffsetWrapper shapeWhite2 = new OffsetWrapper(shape, -1);
            OutlinePainter outline = new OutlinePainter(shape);
            OffsetWrapper outlineGray = new OffsetWrapper(outline, -8355712);
            Button plusButton = new Button(
                new Resources(new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), IntOption.of(0),
                    AppContext.THEME.getButtonSkin(), AppContext.THEME.getDefaultFont(), AppContext.THEME.getDefaultFont(), LabelPosition.TEXT_C_VIEW_L,
                    0, BoxSize.offset(0, 0), shapeAccent,
                    0, BoxSize.offset(0, 0), shapeAccent,
                    0, BoxSize.offset(0, 0), shapeWhite,
                    0, BoxSize.offset(0, 0), shapeWhite,
                    0, BoxSize.offset(0, 1), shapeWhite2,
                    0, BoxSize.offset(0, 1), shapeWhite2,
                    0, BoxSize.offset(0, 0), outlineGray)), null, null, null);
            AbstractLayoutSpec plus = AppHelpers.createGlyphShape('+', 24.0F, 24.0F);
            ScaledImageDrawable plusPainter = new ScaledImageDrawable(plus, -1);
            // The background stacks a static glyph painter under a PulseDecorator of the same
            // glyph with 400L.
            CompositeAction plusBackground = GameUtils.createSpriteList(new OffsetWrapper(plusPainter, -16252944), new PulseDecorator(plusPainter, 400L));
            OffsetWrapper plusHighlight = new OffsetWrapper(plusPainter, -15100225);
            plusButton.setBackground(plusBackground);
            // Roll and push states share one highlight, and the disabled state has its own
            // painter.
            plusButton.setStateRender(MoveMode3.ROLL, plusHighlight);
            plusButton.setStateRender(MoveMode3.PUSH, plusHighlight);
            plusButton.setDisabledRender(new OffsetWrapper(plusPainter, -4144960));

            // The title board is added disabled.
            boardPanel.setEnabledState(Enabled.DISABLED);

            topPanel.addChild(AppHelpers.createHorizontalSpacer(1), false);
            // The title board is the only header child added with true. The author row, spacers
            // and icon all pass false.
            topPanel.addChild(boardPanel, true);
            topPanel.addChild(authorComponent, false);
            topPanel.addChild(AppHelpers.createHorizontalSpacer(10), false);
            topPanel.addChild(iconComponent, false);
            topPanel.addChild(AppHelpers.createHorizontalSpacer(2), false);

            // applyFilter reads this body, and VIEW mode leaves root.body as it was.
            root.body = listPanel;
        }
    }

    // running when enabled in the settings or when the session's peer store is loaded with root access
    public static boolean isGameRunning() {
        // With settings enabled the result is true right away. With settings disabled and no
        // session it is false. Otherwise it needs a loaded peer store whose profile state is
        // ENABLED_ROOT.
        NetworkComponentsProvider network;
        network = ClientState.session;
        PlatformBase container = GameContext.current();
        boolean running = false;
        if (!container.settings.enabled) {
            if (network != null) {
                NetworkInitializer instance = (NetworkInitializer) network.appContext;
                running = instance.peerStore != null && instance.peerStore.isLoaded()
                    && instance.peerStore.profile.state == AccountMode.ENABLED_ROOT;
            }
        } else {
            running = true;
        }
        return running;
    }

    public final void applyFilter(final String search, final Boolean visible, final int minCount, final int minFair) {
        // owner is cast to CampaignHost. When its body is null, the filter does nothing.
        CampaignHost filterPanel = ((CampaignHost) owner);
        if (filterPanel.body != null) {
            int size = filterPanel.body.children.size;
            for (int i = 0; i < size; i++) {
                Content listItem = filterPanel.body.getChildAt(i);
                // Only WrapperWidget rows are filtered, so the download prompt row is never
                // touched. A row with a null model is skipped and keeps its current visibility.
                if (listItem instanceof WrapperWidget) {
                    TaggedItem item = ((WrapperWidget) listItem).model;
                    if (item == null) {
                        continue;
                    }
                    // A null search matches every row. Otherwise title or subtitle must contain
                    // search after toLowerLatin is applied to them, but not to search, so search
                    // must already be lower case to match mixed-case titles.
                    int vis2 = search == null ? 1 : 0;
                    vis2 = vis2 | ((search != null) &&
                        (TextUtils2.containsSubstring(TextUtils2.toLowerLatin(item.title), search)
                            || TextUtils2.containsSubstring(TextUtils2.toLowerLatin(item.subtitle), search)) ? 1 : 0);
                    // A null visible flag accepts all rows. TRUE keeps rows whose visible flag is
                    // set, and FALSE keeps those where it is not.
                    int vis3 = visible == null
                        ? 1 : (visible == Boolean.TRUE) == item.visible ? 1 : 0;
                    // minCount 0 or less accepts any count. Otherwise the count must equal it, and
                    // 100 and above acts as one bucket. For example, minCount 100 keeps a count of
                    // 150, but minCount 5 drops a count of 6.
                    vis3 &= (minCount <= 0 || minCount == item.count || minCount >= 100 && item.count >= 100) ? 1 : 0;
                    // minFair works the same way on columnCount, with 10 and above as the bucket.
                    vis3 &= (minFair <= 0 || minFair == item.columnCount || minFair >= 10 && item.columnCount >= 10) ? 1 : 0;
                    ((WrapperWidget) listItem).setVisibility((vis2 & vis3) != 0
                        ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                }
            }
        }
    }
}
