/*
 * Builds a chat sidebar from one texture: a toolbar with a rotated status banner and collapse,
 * chat-toggle, message-popup and tournament buttons, an expand button, and an overlay with a
 * message list above an input field. Channel views keyed by screen mode go into a chat area,
 * either directly or as tabs. The constructor assembles all parts and layers them under
 * contentRoot, which getContent returns. refreshChannels rebuilds the chat area from the channels
 * collection, and setExpanded switches between a collapsed view and an expanded view that depends
 * on the app width; updateTabVisibility and setScrollable only forward to it.
 */
package unnamed;

public final class ChatPanel extends GameHolder {
  public static final ElementFactory5 DEFAULT_TRACKER = new ElementFactory5((byte) 1);
  public ActionHandler6 listener;
  public long lastTick = Long.MIN_VALUE;
  /**
   * The session the chat runs in, the one current when the panel is built, under the names the
   * chat actions and the turn timer read it by.
   */
  public final NetworkComponentsProvider session = ClientState.session, client = session;
  /**
   * The session once more, under the name the chat's game picker is opened on (UiActionTask kind
   * 27: PageLauncher.launch, the viewable games list, whose pick goes to ChatActionHandler kind 7).
   */
  public final NetworkComponentsProvider page = session;
  /**
   * The session under the name a picked game's link is posted through (ChatActionHandler kind 7):
   * its chat screen (getController) shows the link in the game room.
   */
  public final NetworkComponentsProvider callback = session;
  public final NinePatchPainter layout;
  public final ModeLayoutView contentRoot;
  public int selectedIndex;
  public final TextWidget2 bannerView;
  public final SizeLimitedWrapper statusColumn;
  public final ComponentHandle chatToggle;
  public final ComponentHandle messagePopup;
  public final Button tournamentButton;
  public final ComponentHandle tournamentTooltip;
  /**
   * Despite its name, this holds the whole padded toolbar; setExpanded shows it when collapsed and
   * hides it when expanded.
   */
  public final ComponentHandle tournamentNotice;
  /**
   * Holds the padded expand button; setExpanded shows it only in the expanded state.
   */
  public final ComponentHandle moodPanel;
  /**
   * Stack holding the message list above the framed input field; after any setExpanded call
   * exactly one of this and minimap is visible.
   */
  public final BoxLayoutPanel overlay;
  public final MainLayerWidget chatList;
  public final ChatArea chatArea;
  public final TabBar chatTabs;
  public final KeyedSortedCollection channels;
  public final StatusTextListener chatHandler;
  /**
   * A ChatAreaBox around chatArea, so it shows whatever refreshChannels puts into the chat area: a
   * single channel view or the tab bar.
   */
  public final BoxLayoutPanel minimap;
  /** The channel views by screen mode, under the names that the chat's callers read them by. */
  public final KeyedSortedCollection rooms, chats, modeScreens, panelsByMode, screens;
  /** The chat area box, under the name that the expand button's action toggles it by against the overlay. */
  public final BoxLayoutPanel inputRow;
  /** The message board the overlay list shows, under the name that the link handling reads it by. */
  public final BoardScreen chatSource;
  /** The overlay message list, under the name that channel messages are sent to it by (WidgetBinder.applyStyledText shows them). */
  public final MainLayerWidget chatInput;
  /** The message input field below the list. */
  public final TextBuffer input;

  /**
   * panel supplies the texture for every sidebar skin and panel2 the texture for the channel tabs;
   * context must hold the BoardScreen and, when the session is connected, the chat feed.
   */
  public ChatPanel(Context4 context, GridLayoutBuilder panel, GridLayoutBuilder panel2) {
    super(context);
    Texture texture = panel.host;
    this.layout = new NinePatchPainter(texture, 0, 20, 21, 40, 0, 15, 16, 40, false, false);
    ChildWidget panelStyle = AppContext.theme.panelStyle();
    this.contentRoot = new ModeLayoutView(this, panelStyle);
    this.selectedIndex = -1;

    // banner label shown between the two status images
    Insets2 noPadding = Insets2.of(0, 0, 0, 0);
    TextMeasurer bannerFont = AppContext.theme.mainFont();
    TextStyle bannerStyle = TextStyle.create();
    bannerStyle.setColor(-16777216);
    TextMeasurer bannerFontStyle = CachedTextLayout.wrap(bannerFont, bannerStyle);
    FitMode category = FitMode.POPULAR;
    TextStyleLoader labelStyle = new TextStyleLoader(noPadding, bannerFontStyle, -1, category, category, false);
    this.bannerView = new TextWidget2(new SelectionPanel(labelStyle));
    ImageDrawable upperIcon = new ImageDrawable(103, 0, 41, 17, texture);
    ImageWidget upperView = new ImageWidget(upperIcon);
    ImageDrawable lowerIcon = new ImageDrawable(103, 17, 41, 17, texture);
    Content[] statusParts = {upperView, this.bannerView, new ImageWidget(lowerIcon)};
    // The three status parts are placed in one panel, which is turned by 270 degrees, padded,
    // centred and then clamped to 45 by 85.
    this.statusColumn = UiFactory.fixedSize(UiFactory.center(UiFactory.pad(UiFactory.rotate(
        new GameDisplayOptionsPanel("...", statusParts, (byte) 1), Rotation.DEG_270), 0, 4, -13, 0)), 45, 85);

    // collapse button
    Drawable collapseBack = GameUtils.inset(new SplitLayout(texture, 40, 80, 0, 19, 20, 40, false, (byte) 1), 4);
    ImageDrawable arrowIcon = new ImageDrawable(81, 0, 22, 40, texture);
    LabelPosition placement = LabelPosition.TEXT_L_VIEW_L;
    NoOpListener3 none = NoOpListener3.INSTANCE;
    // The skin repeats one background in all six state slots; only the fifth and sixth slots get a
    // (0, 1) offset, and the last slot takes the no-op listener instead of a drawable.
    Resources collapseSkin = new Resources(new LabelLayout(Insets2.of(7, 0, 0, 0), Dimension.of(44, 100),
        IntOption.of(0), AppContext.theme.clickSound(), AppContext.theme.labelFont(), AppContext.theme.labelFont(),
        placement,
        -65536, Dimension2.offset(0, 0), collapseBack,
        -65536, Dimension2.offset(0, 0), collapseBack,
        -65536, Dimension2.offset(0, 0), collapseBack,
        -65536, Dimension2.offset(0, 0), collapseBack,
        -65536, Dimension2.offset(0, 1), collapseBack,
        -65536, Dimension2.offset(0, 1), collapseBack,
        -65536, Dimension2.offset(0, 0), none));
    Button collapseButton = new MenuEntry(this, collapseSkin, arrowIcon, (byte) 3);
    MoveMode3 normal = MoveMode3.NORM;
    // Only the normal state wraps the arrow in an OffsetWrapper; the rollover and pushed states
    // show the plain arrow.
    collapseButton.setStateImage(normal, new OffsetWrapper(arrowIcon, -520093697));
    MoveMode3 rollover = MoveMode3.ROLL;
    collapseButton.setStateImage(rollover, arrowIcon);
    MoveMode3 pushed = MoveMode3.PUSH;
    collapseButton.setStateImage(pushed, arrowIcon);
    // Each sidebar button gets its own ActionTask6 kind: 1 collapse, 2 chat toggle, 3 message
    // popup, 4 tournament and 0 expand.
    collapseButton.action = new ActionTask6(this, (byte) 1);

    // chat display toggle
    Drawable toggleBack = GameUtils.inset(new SplitLayout(texture, 144, 184, 0, 19, 20, 40, false, (byte) 1), 4);
    ImageDrawable toggleOnIcon = new ImageDrawable(184, 0, 30, 40, texture);
    ImageDrawable toggleOffIcon = new ImageDrawable(214, 0, 30, 40, texture);
    CellLayout toggleImage = new CellLayout(null);
    // Same six-slot pattern as the collapse skin, with other insets and a 44 by 60 size.
    Resources toggleSkin = new Resources(new LabelLayout(Insets2.of(7, 0, 0, 8), Dimension.of(44, 60),
        IntOption.of(0), AppContext.theme.clickSound(), AppContext.theme.labelFont(), AppContext.theme.labelFont(),
        placement,
        -65536, Dimension2.offset(0, 0), toggleBack,
        -65536, Dimension2.offset(0, 0), toggleBack,
        -65536, Dimension2.offset(0, 0), toggleBack,
        -65536, Dimension2.offset(0, 0), toggleBack,
        -65536, Dimension2.offset(0, 1), toggleBack,
        -65536, Dimension2.offset(0, 1), toggleBack,
        -65536, Dimension2.offset(0, 0), none));
    // toggleImage starts as an empty CellLayout and is the image shown; the ConditionalAction gets
    // it together with the off and on icons, and the rollover state shows the pressed form of the
    // same cell.
    Button toggleButton = new ConditionalAction(this, toggleSkin, toggleImage, toggleOffIcon, toggleOnIcon);
    toggleButton.setImage(toggleImage);
    toggleButton.setStateImage(rollover, GameUtils.pressed(toggleImage));
    toggleButton.action = new ActionTask6(this, (byte) 2);
    ThemeFactory toggleTheme = AppContext.theme;
    OverlayRenderer toggleTooltip = GameUtils2.createOverlayRenderer(toggleTheme, toggleTheme);
    String toggleHint = Localizer.INSTANCE.translate("TurnONOFFChatMessageOnScreen[i18n]: Turn ON/OFF the chat message display on the screen.");
    // The toolbar receives this hover wrapper rather than the bare button, so the tooltip travels
    // with the button.
    this.chatToggle = UiFactory.pad(new HoverTextNode(toggleTooltip, toggleButton, toggleHint), 0, 0, -17, 0);

    // send message popup
    Drawable popupBack = GameUtils.inset(new SplitLayout(texture, 144, 184, 0, 19, 20, 40, false, (byte) 1), 4);
    ImageDrawable popupIcon = new ImageDrawable(244, 0, 30, 40, texture);
    Resources popupSkin = new Resources(new LabelLayout(Insets2.of(7, 0, 0, 8), Dimension.of(44, 60),
        IntOption.of(0), AppContext.theme.clickSound(), AppContext.theme.labelFont(), AppContext.theme.labelFont(),
        placement,
        -65536, Dimension2.offset(0, 0), popupBack,
        -65536, Dimension2.offset(0, 0), popupBack,
        -65536, Dimension2.offset(0, 0), popupBack,
        -65536, Dimension2.offset(0, 0), popupBack,
        -65536, Dimension2.offset(0, 1), popupBack,
        -65536, Dimension2.offset(0, 1), popupBack,
        -65536, Dimension2.offset(0, 0), none));
    Button popupButton = new BoardPanel(popupSkin, null, null, null, (byte) 4);
    popupButton.setImage(popupIcon);
    popupButton.setStateImage(rollover, GameUtils.pressed(popupIcon));
    popupButton.action = new ActionTask6(this, (byte) 3);
    ThemeFactory popupTheme = AppContext.theme;
    OverlayRenderer popupTooltip = GameUtils2.createOverlayRenderer(popupTheme, popupTheme);
    // The tooltip reads: the translated description and a blank line, then the public-chat
    // shortcut label with its name, a line break, and the team-chat shortcut label with its name;
    // the result is parsed as markup.
    StringBuilder builder = new StringBuilder();
    TextUtil.appendTranslated(Localizer.INSTANCE, "SendChatMessageETC[i18n]: Open popup to send a chat message.", builder, "\n\n");
    builder.append(KeyShortcut.PUBLIC_CHAT.label());
    builder.append(": ");
    TextUtil.appendTranslated(Localizer.INSTANCE, "PublicMessage[i18n]: Public Message", builder, "\n");
    CharSequence popupHint = MarkupText.parse(builder.append(KeyShortcut.TEAM_CHAT.label()).append(": ")
        .append(Localizer.INSTANCE.translate("AtTeam[i18n]: @Team")).toString());
    this.messagePopup = UiFactory.pad(new HoverTextNode(popupTooltip, popupButton, popupHint), 0, 0, -19, 0);

    // tournament button
    Drawable tournamentBack = GameUtils.inset(new SplitLayout(texture, 372, 412, 0, 19, 20, 40, false, (byte) 1), 4);
    ImageDrawable tournamentIcon = new ImageDrawable(412, 0, 30, 40, texture);
    Resources tournamentSkin = new Resources(new LabelLayout(Insets2.of(7, 0, 0, 8), Dimension.of(44, 72),
        IntOption.of(0), AppContext.theme.clickSound(), AppContext.theme.labelFont(), AppContext.theme.labelFont(),
        placement,
        -65536, Dimension2.offset(0, 0), tournamentBack,
        -65536, Dimension2.offset(0, 0), tournamentBack,
        -65536, Dimension2.offset(0, 0), tournamentBack,
        -65536, Dimension2.offset(0, 0), tournamentBack,
        -65536, Dimension2.offset(0, 1), tournamentBack,
        -65536, Dimension2.offset(0, 1), tournamentBack,
        -65536, Dimension2.offset(0, 0), none));
    this.tournamentButton = new Button(tournamentSkin, null, null, null);
    // The normal image is the icon inside a BlinkingBorderRenderer tied to this panel, while
    // rollover shows the plain pressed icon.
    this.tournamentButton.setImage(new BlinkingBorderRenderer(this, tournamentIcon));
    this.tournamentButton.setStateImage(rollover, GameUtils.pressed(tournamentIcon));
    this.tournamentButton.action = new ActionTask6(this, (byte) 4);
    ThemeFactory tournamentTheme = AppContext.theme;
    OverlayRenderer tournamentTooltipStyle = GameUtils2.createOverlayRenderer(tournamentTheme, tournamentTheme);
    // Text names the fast tournament (its badge, as the tournament popup shows it); it is fixed when the panel is built.
    CharSequence tournamentHint = MarkupText.parse(Messages.format(
        "InOngoingTournamentETC[i18n]: You are participating in an ongoing {0} tournament.", LabelFormatter.GAME_NAME));
    this.tournamentTooltip = UiFactory.pad(new HoverTextNode(tournamentTooltipStyle, this.tournamentButton, tournamentHint), 0, 0, 2, 0);

    // Toolbar order: collapse button, status column, chat toggle, message popup, tournament
    // wrapper, then a filler.
    Content[] toolbarParts = {collapseButton, this.statusColumn, this.chatToggle, this.messagePopup, this.tournamentTooltip, UiFactory.filler()};
    this.tournamentNotice = UiFactory.pad(UiFactory.alignEnd(new GameDisplayOptionsPanel(".....-", toolbarParts, (byte) 2)), -40, -5, 60, 0);

    // expand button
    NinePatchPainter expandNormal = new NinePatchPainter(texture, 299, 314, 315, 319, 0, 36, 37, 40);
    NinePatchPainter expandRollover = new NinePatchPainter(texture, 319, 334, 335, 339, 0, 36, 37, 40);
    NinePatchPainter expandPushed = new NinePatchPainter(texture, 339, 354, 355, 359, 0, 36, 37, 40);
    NinePatchPainter expandFrame = new NinePatchPainter(texture, 274, 290, 291, 299, 0, 36, 37, 40);
    NinePatchPainter inputFrame = new NinePatchPainter(texture, 289, 290, 291, 299, 0, 36, 37, 40);
    ImageDrawable badgeIcon = new ImageDrawable(359, 0, 13, 13, texture);
    ScaledFont badgeFont = ScaledFont.scaledToWidth(AppContext.theme.mainFont(), 11.0F);
    // Unlike the toolbar skins, this one uses three painters: normal in the first two slots,
    // rollover in the next two and pushed in the fifth and sixth, all with zero offsets.
    Resources expandSkin = new Resources(new LabelLayout(Insets2.of(11, 0, 0, 7), Dimension.of(100, 44),
        IntOption.of(0), AppContext.theme.clickSound(), AppContext.theme.labelFont(), AppContext.theme.labelFont(),
        placement,
        -65536, Dimension2.offset(0, 0), expandNormal,
        -65536, Dimension2.offset(0, 0), expandNormal,
        -65536, Dimension2.offset(0, 0), expandRollover,
        -65536, Dimension2.offset(0, 0), expandRollover,
        -65536, Dimension2.offset(0, 0), expandPushed,
        -65536, Dimension2.offset(0, 0), expandPushed,
        -65536, Dimension2.offset(0, 0), none));
    Button expandButton = new TimerWidget(this, expandSkin, expandFrame, badgeIcon, badgeFont);
    Rotation quarterTurn = Rotation.DEG_090;
    // The expand arrow reuses the collapse arrow image, turned by 90 degrees.
    RotatedView expandArrow = new RotatedView(arrowIcon, quarterTurn);
    expandButton.setStateImage(normal, expandArrow);
    expandButton.setStateImage(rollover, new OffsetWrapper(expandArrow, -16777216));
    expandButton.setStateImage(pushed, new OffsetWrapper(expandArrow, -16777216));
    expandButton.action = new ActionTask6(this, (byte) 0);
    this.moodPanel = UiFactory.pad(UiFactory.alignStart(expandButton), -100, 0, 0, 0);

    // message list and input field
    this.overlay = UiFactory.stack(4);
    // Context must provide a BoardScreen; the cast fails if another type is stored under that key.
    BoardScreen chatService = (BoardScreen) context.getCachedFont(BoardScreen.FACTORY);
    // One list object is kept as both chatList and chatInput, and chatSource refers to the same
    // board that was passed to it.
    this.chatList = new MainLayerWidget(this, chatService);
    this.chatSource = chatService;
    this.chatInput = this.chatList;
    // The list's target is StatusTextListener kind 0, while channel views get the separate kind 1
    // listener held in chatHandler.
    this.chatList.target = new StatusTextListener(this, (byte) 0);
    LabelPanel fieldStyle = AppContext.theme.textFieldStyle();
    TextBuffer input = new TextBuffer(fieldStyle, 30, (byte) 1);
    input.setHint(Localizer.INSTANCE.translate("TypeHere[i18n]: Type here") + "...");
    this.input = input;
    // The send handler receives both the panel and the field it reads from.
    input.action = new SendActionHandler(this, input, (byte) 0);
    ComponentHandle paddedList = UiFactory.padAll(8, this.chatList);
    Alignment2 fill = Alignment2.FILL_X;
    VerticalAlign bottom = VerticalAlign.BOTTOM;
    EmptyLayout2 anchor = EmptyLayout2.INSTANCE;
    AlignedLayout listBox = new AlignedLayout(anchor, paddedList, fill, bottom);
    SizeLimitedWrapper inputBox = UiFactory.fixedHeight(44, UiFactory.pad(input, 2, 0, 2, -1));
    // The list is anchored to the bottom and fills the width; the input row is fixed to a height
    // of 44 and drawn inside inputFrame.
    Content[] overlayParts = {listBox, new FramedBox(inputBox, inputFrame)};
    this.overlay.add(new GameDisplayOptionsPanel("-.", overlayParts, (byte) 2), true);

    // channel tabs; the tab texture holds five equally wide frames
    Texture tabTexture = panel2.host;
    // Both casts fail if the tab texture is not a RefCountedBitmap; the integer division drops any
    // remainder, so a width of 503 gives tabWidth 100.
    int tabWidth = ((RefCountedBitmap) tabTexture).width / 5;
    int tabHeight = ((RefCountedBitmap) tabTexture).height;
    this.chatArea = new ChatArea(this);
    Insets2 tabPadding = Insets2.of(6, 6, 5, 1);
    Dimension tabSize = Dimension.of(148, 30);
    IntOption tabOption = IntOption.of(0);
    SoundPlayer tabSound = AppContext.theme.clickSound();
    TextMeasurer tabFont = AppContext.theme.mainFont();
    TextStyle tabTextStyle = TextStyle.create();
    TextStyle tabActiveTextStyle = TextStyle.create();
    Dimension firstOffset = Dimension.offset(0, 0);
    // Frame k takes k*tabWidth, k*tabWidth+38, k*tabWidth+39 and (k+1)*tabWidth as its horizontal
    // values; with tabWidth 100, frame 2 uses 200, 238, 239 and 300.
    NinePatchPainter firstTab = new NinePatchPainter(tabTexture, 0, 38, 39, tabWidth, 0, 24, 25, tabHeight, true, true);
    Dimension secondOffset = Dimension.offset(0, 0);
    // Shifting by 1 doubles tabWidth and shifting by 2 quadruples it, so tabWidth 100 gives 200
    // and 400.
    int twoTabs = tabWidth << 1;
    NinePatchPainter secondTab = new NinePatchPainter(tabTexture, tabWidth, tabWidth + 38, tabWidth + 39, twoTabs, 0, 24, 25, tabHeight, true, true);
    Dimension thirdOffset = Dimension.offset(0, 1);
    int threeTabs = tabWidth * 3;
    NinePatchPainter thirdTab = new NinePatchPainter(tabTexture, twoTabs, twoTabs + 38, twoTabs + 39, threeTabs, 0, 24, 25, tabHeight, true, true);
    Dimension fourthOffset = Dimension.offset(0, 0);
    int fourTabs = tabWidth << 2;
    NinePatchPainter fourthTab = new NinePatchPainter(tabTexture, threeTabs, threeTabs + 38, threeTabs + 39, fourTabs, 0, 24, 25, tabHeight, true, true);
    // The fifth frame is built without the two trailing flags that the first four pass.
    NinePatchPainter fifthTab = new NinePatchPainter(tabTexture, fourTabs, fourTabs + 38, fourTabs + 39, tabWidth * 5, 0, 24, 25, tabHeight);
    // The first four frames are paired with a colour and an offset each, and only the third has a
    // (0, 1) offset; the fifth frame closes the list.
    CanvasLayerProvider tabStyle = new CanvasLayerProvider(0, 0, 0, 0, 1, tabPadding, tabSize, tabOption, tabSound, tabFont, tabTextStyle,
        tabActiveTextStyle, placement, -1325400065, firstOffset, firstTab, -16777216, secondOffset, secondTab,
        -16777216, thirdOffset, thirdTab, -16777216, fourthOffset, fourthTab, fifthTab);
    this.chatTabs = new TabBar(new TabSkin(tabStyle), 32);
    this.channels = new KeyedSortedCollection(4, (byte) 1);
    // All five names refer to the same collection, so a channel added under any of them appears
    // under all the others.
    this.rooms = this.chats = this.modeScreens = this.panelsByMode = this.screens = this.channels;
    this.chatHandler = new StatusTextListener(this, (byte) 1);
    // Only a connected session adds the MAIN channel; otherwise channels stays empty at this
    // point.
    if (((AppModel) this.session.appContext).session.isConnected()) {
      ScreenMode channel = ScreenMode.MAIN;
      TimeoutTracker faction = ((AppModel) this.session.appContext).session.getLobby().handler;
      // This second cache lookup fails with a ClassCastException if the stored object is not a
      // ChatWidget.
      ChatWidget feed = (ChatWidget) context.getCachedFont(ChatWidget.DEFAULT_ALIGN);
      ChatPanel3 channelView = new ChatPanel3(feed, faction);
      // Messages from the channel view go to chatHandler, the kind 1 listener.
      channelView.listener = this.chatHandler;
      this.channels.putValue(channel, channelView);
    }
    this.minimap = new ChatAreaBox(this, this.chatArea);
    this.inputRow = this.minimap;
    // Must run after channels is filled and chatArea exists, since it reads both.
    refreshChannels();
    // The layers are stacked in order minimap, overlay, toolbar, expand button, and the whole body
    // keeps a minimum width of 310.
    this.contentRoot.setBody(UiFactory.minSize(UiFactory.layered(this.minimap, this.overlay, this.tournamentNotice, this.moodPanel), 310, 0));
  }

  @Override
  public final Content getContent() {
    return this.contentRoot;
  }

  /**
   * Clears the chat area and the tab bar before rebuilding them from channels, so calling it again
   * after channels changes does not leave stale tabs.
   */
  public final void refreshChannels() {
    AlignedLayout box = this.chatArea;
    box.setContent(null);
    TabBar tabs = this.chatTabs;
    tabs.clearTabs();
    KeyedSortedCollection map = this.channels;
    int count = map.order.size;
    int index = 0;
    // a single channel is shown directly, without tabs
    if (count == 1) {
      // With exactly one channel its view is placed directly in the area, and no tab is created.
      box.setContent((Content) map.valueAt(0));
      return;
    }
    for (; index < map.order.size; index++) {
      // With two or more channels, each view must be a ChatPanel3, and its tab title is the
      // translated label of its chat state's owner.
      ChatPanel3 view = (ChatPanel3) map.valueAt(index);
      String titleKey = view.chatState.owner.label;
      tabs.addTab(view, Localizer.INSTANCE.translate(titleKey));
    }
    // The last tab is selected; with three channels this is selectTab(2).
    tabs.selectTab(tabs.entries.size - 1);
    box.setContent(tabs);
  }

  /**
   * true expands: it hides the screen's indicator and the toolbar and shows the expand button;
   * false collapses, showing the toolbar and minimap and hiding the expand button and overlay.
   */
  public final void setExpanded(boolean flag) {
    BaseWidget panel = this.moodPanel;
    BaseWidget panel2 = this.tournamentNotice;
    BaseWidget panel3 = this.minimap;
    BaseWidget panel4 = this.overlay;
    if (flag) {
      // The screen's popup layer: its title box, which slides the award popup in and out (indicator).
      ((SettingsScreen) this.session.getNetworkState().screen).indicator.hide();
      panel2.setVisibility(Visibility.INVISIBLE_GONE);
      panel.setVisibility(Visibility.VISIBLE);
      // At a width of 1334 or more the minimap stays and the overlay is removed; at 1280, for
      // example, the overlay replaces the minimap.
      if (UiFactory.app.width >= 1334) {
        panel3.setVisibility(Visibility.VISIBLE);
        panel4.setVisibility(Visibility.INVISIBLE_GONE);
        panel4.invalidate();
      } else {
        panel3.invalidate();
        panel3.setVisibility(Visibility.INVISIBLE_GONE);
        panel4.setVisibility(Visibility.VISIBLE);
      }
    } else {
      panel2.setVisibility(Visibility.VISIBLE);
      panel.setVisibility(Visibility.INVISIBLE_GONE);
      panel3.setVisibility(Visibility.VISIBLE);
      panel4.setVisibility(Visibility.INVISIBLE_GONE);
      panel4.invalidate();
    }
  }

  /** setExpanded under the names that the game screens call it by. */
  public final void updateTabVisibility(boolean flag) {
    setExpanded(flag);
  }

  /**
   * Also forwards the flag to setExpanded unchanged.
   */
  public final void setScrollable(boolean flag) {
    setExpanded(flag);
  }
}
