package unnamed;

/**
 * The settings screen. It stacks animated boxes (title, list, footer buttons, left, empty overlay
 * and a right scroll pane) in one vertical container.
 */
public final class SettingsScreen extends BaseAction
{
  // Generator values.
  public static final Defaults2 FACTORY = new Defaults2((byte)2);
  /**
   * The key of the settings screen (the Context4 form), under the name that the screen factories
   * and the comm panel read; FACTORY is the key of the single badge cell (the no-argument form).
   */
  public static final Defaults2 TYPE = new Defaults2((byte) 30);

  // Current display.
  public TaggedTask task;

  /** The session whose login the settings screen shows: locale's. */
  public NetworkComponentsProvider session;

  public final Button button;
  public final HoverTextNode label;

  public final NetworkComponentsProvider locale;
  public final ChildLayoutPanel rootContainer;

  public final PanelTransition leftBox, titleBox, buttonBox, listBox, emptyBox;
  /** The box that slides the award popup in and out (titleBox), as the award poller shows and hides it. */
  public PanelTransition indicator;
  public final ResetBridgeTask scrollPane;
  public final ComponentHandle footerBox;

  public final ScopedView musicSetting;
  public OwnerHolder currentPanel;
  public StateBase panel;
  public final OwnerHolder graphicsSetting;
  public final ScopedView soundSetting;

  public boolean expanded;

  /*
   * The in-game parts of this screen that its setup adapter (PlayerSetupScreen kind 2, the
   * session's network state) and the turn layer reach through it: attachPanel scrolls the
   * scroller to the top, hides the input bar (an InputBarPanel) unless the state wants input and
   * sets the toolbar's (a ToolbarPanel) compact flag; showStatus writes to the status bar of the
   * widget when one is set; the turn layer selects the turn shown in the selector.
   */
  public ScrollBar scroller;
  public ScopedView inputBar;
  public ScopedView toolbar;
  public BaseWidget widget;
  public SelectBox selector;

  /**
   * The step of a badge cell (MenuScreen's achievements grid sets it): its target is the badge's
   * SettingsPage, whose callback the button's click handler (PathBuilder) reads on release.
   */
  public TaggedTask controller;

  public SettingsScreen()
  {
    // Builds a single button with a 50x50 icon, zero padding and seven zero-size priority slots,
    // which all share the no-op listener.
    super(AppContext.MAIN, (byte)9);

    Object sound = Resources.DEFAULT;
    Insets2 iconPadding = Insets2.of(0, 0, 0, 0);
    Dimension iconSize = Dimension.create(50, 50);
    IntOption onlyFirstClickRegion = IntOption.of(0);
    Font iconFont = Colors.DEFAULT_FONT;
    SoundPlayer normalBackground = AppContext.colors.sound();
    TextMeasurer normalForeground = AppContext.colors.font();
    TextMeasurer alternateBackground = AppContext.colors.font();
    LabelPosition position = LabelPosition.TEXT_C_VIEW_L;
    Dimension priority1 = Dimension.createFixed(0, 0);
    Dimension priority2 = Dimension.createFixed(0, 0);
    Dimension priority3 = Dimension.createFixed(0, 0);
    Dimension priority4 = Dimension.createFixed(0, 0);
    Dimension priority5 = Dimension.createFixed(0, 0);
    Dimension priority6 = Dimension.createFixed(0, 0);
    Dimension priority7 = Dimension.createFixed(0, 0);
    NoOpListener3 listener = NoOpListener3.INSTANCE;
    LabelLayout layout = new LabelLayout(iconPadding, iconSize, onlyFirstClickRegion, normalBackground, normalForeground,
        alternateBackground, position, 0, priority1, listener, 0, priority2, listener, 0, priority3, listener, 0, priority4, listener, 0, priority5, listener, 0, priority6, listener, 0, priority7, listener);
    Resources resources = new Resources(layout);

    this.button = new Button(resources, null, null, null);
    PathBuilder listener3 = new PathBuilder();
    listener3.target = this;
    // The click handler points back at this screen and starts out open.
    listener3.closed = false;
    this.button.action = listener3;

    OverlayRenderer renderer = GameUtils2.createOverlayRenderer(AppContext.colors, AppContext.colors);
    this.label = new HoverTextNode(renderer, this.button, null);

    // Built this way the screen has none of the settings boxes; its content is the label alone.
    this.locale = null;
    this.rootContainer = UiFactory.createVerticalBoxSized(1);
    this.rootContainer.add(this.label);
    this.leftBox = this.titleBox = this.buttonBox = this.listBox = this.emptyBox = null;
    this.scrollPane = null;
    this.footerBox = null;
    this.musicSetting = this.soundSetting = null;
    this.graphicsSetting = null;
  }

  public SettingsScreen(Context4 context) {
    super(context, (byte) 9);
    // Built this way the screen has no single button; its content is the settings boxes.
    this.button = null;
    this.label = null;

    locale = ClientState.session;
    session = locale;
    rootContainer = UiFactory.createVerticalBoxSized(4);

    // The slide angles differ per box (180, 90, 270 and 0), so each box moves in from its own
    // side. Title and left take 400 ms, the others 200 ms.
    SlideTransition panelTransition = SlideTransition.create(400L, Easing.LINEAR, 180);
    titleBox = new PanelTransition(NoOpElement.INSTANCE, panelTransition, panelTransition);
    rootContainer.add(UiFactory.createLeftBottomBox(new GameDisplayOptionsPanel("..", new Content[]{UiFactory.createHorizontalSpacer(20), titleBox}, (byte) 1)));
    expanded = false;
    SlideTransition panelTransition1 = SlideTransition.create(200L, Easing.LINEAR, 90);
    listBox = new PanelTransition(NoOpElement.INSTANCE, panelTransition1, panelTransition1);
    PaddedContainer listContainer = new PaddedContainer(AppContext.skin.getPanelStyle(),
        new AlignedLayout(EmptyLayout2.INSTANCE, listBox, Alignment2.RIGHT, VerticalAlign.FILL_Y)
    );
    rootContainer.add(listContainer);
    SlideTransition panelTransition2 = SlideTransition.create(200L, Easing.LINEAR, 270);
    buttonBox = new PanelTransition(NoOpElement.INSTANCE, panelTransition2, panelTransition2);
    CooldownRule cooldownRule = new CooldownRule((byte) 1);
    rootContainer.add(footerBox = new ComponentHandle(EmptyLayout.INSTANCE, UiFactory.createBottomBox(
        new GameDisplayOptionsPanel(".-", new Content[] {new RuleContent(cooldownRule), buttonBox}, (byte) 2)))
    );
    SlideTransition panelTransition3 = SlideTransition.create(400L, Easing.LINEAR, 0);
    leftBox = new PanelTransition(NoOpElement.INSTANCE, panelTransition3, panelTransition3);
    rootContainer.add(UiFactory.createLeftTopBox(leftBox));
    AbstractEffect contentProperty = AbstractEffect.DEFAULT_EFFECT;
    // emptyBox uses the default effect instead of a slide transition.
    emptyBox = new PanelTransition(NoOpElement.INSTANCE, contentProperty, contentProperty);
    rootContainer.add(UiFactory.createLeftTopBox(emptyBox));
    SlideTransition panelTransition4 = SlideTransition.create(200L, Easing.LINEAR, 90);
    scrollPane = new ResetBridgeTask(this, panelTransition4);
    rootContainer.add(UiFactory.createRightTopBox(UiFactory.createScrollBox(scrollPane)));

    final PauseButton pauseButton;
    emptyBox.setContent(new ScopedView(pauseButton = (PauseButton) context.getCachedFont(PauseButton.STYLE)), true);
    // skipTransition is set after the first content so the starting panels show without
    // sliding in.
    emptyBox.skipTransition = true;
    final SettingsPanel6 settingsPanel;
    soundSetting = new ScopedView(settingsPanel = (SettingsPanel6) context.getCachedFont(SettingsPanel6.DEFAULT_KIND));
    leftBox.setContent(soundSetting, true);
    leftBox.skipTransition = true;
    final MenuScreen2 menu;
    musicSetting = new ScopedView(menu = (MenuScreen2) context.getCachedFont(MenuScreen2.defaultStyle));
    scrollPane.setContent(musicSetting, true);
    final RootScene selectionPanel = (RootScene) context.getCachedFont(RootScene.LAYOUT_KEY);

    graphicsSetting = new OwnerHolder(selectionPanel);
    selectionPanel.listener = new ActionHandler6(graphicsSetting, (byte) 2);
    // The scene's link listener (ActionHandler6, default kind) logs an unhandled link by this holder's payload.
    selectionPanel.ownerSlot.holder = graphicsSetting;
    graphicsSetting.payload = new GameEventHandler((byte) 25);
    buttonBox.setContent(graphicsSetting, true);
    buttonBox.skipTransition = true;

    AchievementPopup settingsPanel1 = (AchievementPopup) context.getCachedFont(AchievementPopup.DEFAULT_ANIMATION);
    titleBox.setContent(new ScopedView(settingsPanel1), true);
    titleBox.skipTransition = true;
    this.indicator = titleBox;
    // The parts that attachPanel sets for each attached state: the toolbar (by its key) and the
    // input bar, both empty align-box screens, and the scroller that each attach resets to the top.
    toolbar = new ScopedView((ToolbarPanel) context.getCachedFont(ToolbarPanel.TOOLBAR_STYLE));
    inputBar = new ScopedView(new InputBarPanel(context));
    scroller = new ScrollBar(UiFactory.createEmptyAlignBox());
  }

  @Override
  public Content getContent() {
    return rootContainer;
  }

  /**
  * Always hides any current panel first, so only one chat panel is ever bound.
  */
  public void showPanel() {
    hidePanel();

    final ChatPanel menu;
    currentPanel = new OwnerHolder(menu = (ChatPanel) ((Context4) context).getCachedFont(ChatPanel.DEFAULT_TRACKER));
    menu.listener = new ActionHandler6(currentPanel, (byte) 1);
    currentPanel.payload = new GameEventHandler((byte) 26);
    // The transition is skipped when expanded is false.
    listBox.setContent(currentPanel, !expanded);
    currentPanel.getOwnerPanel().updateTabVisibility(expanded);
  }

  public void hidePanel() {
    if (currentPanel != null) {
      // Every chat's state is unbound before the panel is dropped, so nothing is left
      // holding the old panel.
      listBox.resetContent(null);
      ChatPanel menu = currentPanel.getOwnerPanel();
      for (int i = 0; i < menu.chats.order.size; ++i) {
        ((ChatPanel3) menu.chats.valueAt(i)).bindChatState(null);
      }
      currentPanel = null;
    }
  }

  public boolean isPanelShown() {
    // Returns false when no panel exists, even if listBox is visible.
    return currentPanel != null ? !listBox.collapsed : false;
  }
}
