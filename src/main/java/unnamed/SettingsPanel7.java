/*
 * Builds a settings screen whose rootView holds a title gauge, a header with a language picker and
 * a key row, and a bottom box. The bottom box holds counters, a footer slider, the key list area
 * and two button rows. All widgets are built in the constructor, and each row is a
 * GameDisplayOptionsPanel whose pattern string has one character per content. The key list starts
 * hidden behind a "Select Key" placeholder until a language is picked through the language box's
 * popup. The menu buttons share MenuActionTask3 and differ only in its byte, and dataSource,
 * provider and services are not set here.
 */
package unnamed;

public final class SettingsPanel7 extends CoinsScreenBase {
  public final static PartFactory PANEL_INFO = new PartFactory((byte) 13);

  public final RootPanel rootView;
  public final BoxLayoutPanel headerBox;
  public final AlignedLayout titleLabel;
  public final SliderPanel gaugeBox;
  public RemoteDataSource dataSource;
  public NetworkComponentsProvider provider;
  /**
   * The holder of the loaded cashier (a ServiceRegistry, as the boot's cashier step fills its
   * ValueHolder3): the funding label reads the current price rate from it.
   */
  public ValueHolder3 services;
  public final EntityRowBinder keyBox;
  public final MultiplayerSetupScreen keyList;
  public final ComponentHandle selectButton;
  public final SliderPanel footerBox;
  public final AlignedLayout footerLabel;
  public final GameDisplayOptionsPanel menuGroup;
  public final Button adminButton;
  /** The "Select Key" placeholder shown while no locale is picked (MultiActionCallback.selectLocale hides it). */
  public final ComponentHandle emptyLabel;
  /** The key list that takes the placeholder's place once a locale is picked. */
  public final MultiplayerSetupScreen loadingLabel;

  @Override
  public final Content getContent() {
    return this.rootView;
  }

  public SettingsPanel7(final Context4 ctx, final DiscoveryCashierAdapter menuGroupDataProvider) {
    super(ctx, (byte) 9);

    final BoxLayoutPanel bottomBox = UiFactory.createVerticalBoxSpaced(8);
    headerBox = UiFactory.createVerticalBoxSpaced(8);

    this.titleLabel = UiFactory.createEmptyAlignBox();
    // The title label gets 3 of top padding and is held to width 300 inside the gauge slider.
    final SizeLimitedWrapper headerBoxWrapped =
        UiFactory.createFixedWidthBox(
            300, UiFactory.createTopPaddingBox(3, this.titleLabel));
    this.gaugeBox = new SliderPanel(268435456, headerBoxWrapped);

    this.footerLabel = UiFactory.createEmptyAlignBox();

    // The footer row is a scroll-styled horizontal separator beside a second row holding the
    // auto-sized footer label and an empty spacer.
    final OrientedPanel footerBoxTop = new OrientedPanel(
        UiUtils.createScroll(AppContext.theme, AppContext.theme),
        Orientation.HORIZONTAL);
    final AutoSizedPanel footerBoxLabel = new AutoSizedPanel(
        AppContext.theme.newAutoSizeStyle(), this.footerLabel,
        new LayoutSource(this));

    // Each pattern string has one character per content, as ".-" here for the label and the
    // spacer, or ".-..-." for the six-part counter line below.
    GameDisplayOptionsPanel footerBoxSlider = new GameDisplayOptionsPanel(
        ".-",
        new Content[] {footerBoxLabel, UiFactory.createEmptySpacer()}, (byte) 1);

    final GameDisplayOptionsPanel footerBoxMiddleRow = new GameDisplayOptionsPanel(
        "..",
        new Content[] {footerBoxTop, footerBoxSlider}, (byte) 2);

    this.footerBox = new SliderPanel(268435456 * 2, footerBoxMiddleRow);

    rootView = new RootPanel(this, (byte) 4, false);

    rootView.add(this.gaugeBox, false);
    rootView.add(headerBox, true);
    // headerBox and bottomBox are added while still empty and are filled further down.
    rootView.add(bottomBox, true);

    ListModel box2 = AppContext.theme.newBoxLayer();
    SelectBox languageBox = new TileListView(this, box2);
    // The placeholder is the translated "Language" plus an ellipsis, and the popup is handled by
    // MultiActionCallback kind 12.
    languageBox.placeholderText = LogSettings.logger.translate("Language[i18n]: Language")
        + "...";
    languageBox.popupController =
        new MultiActionCallback(this, languageBox, (byte) 12);

    // The cast relies on the FilterPanel provider's create result being a FilterPanel. The row
    // binder and the panel then point at each other: the binder wraps the panel, and the panel's
    // action handler wraps the binder.
    final FilterPanel filterPanel = (FilterPanel) ctx.getCachedFont(FilterPanel.ICON_SIZE);
    final EntityRowBinder rowBinder = new EntityRowBinder(filterPanel, (byte) 11);
    filterPanel.actionHandler = new KeyboardSkin(rowBinder, (byte) 22);
    this.keyBox = rowBinder;
    this.keyBox.context = new LayoutSource(this);
    long lastUpdate = MultiplayerSetupScreen.lastTickTime;
    keyList = new MultiplayerSetupScreen(
        (TranslationPanel2) ctx.getCachedFont(
            TranslationPanel2.TEXT_STYLE), (byte) 1);
    // keyList starts gone and selectButton visible, and both sit next to each other in bottomBox,
    // so visibility alone decides which one shows.
    keyList.setVisibility(Visibility.INVISIBLE_GONE);
    // A coloured box holding the translated "Select Key..." message view, padded 80, 80, 0, 0.
    selectButton = UiFactory.createPaddedBox(UiFactory
            .createColorBox(
                -2130706433, (Content)
                    new MultiplayerSetupScreen(
                        (MessageView) ctx.getCachedFont(MessageView.KEY),
                        LogSettings.logger.translate("SelectKey[i18n]: Select Key")
                            + "...")),
        80, 80, 0, 0);
    selectButton.setVisibility(Visibility.VISIBLE);

    // counters shown next to the "Finished" and "Pending" captions
    final TextWidget2 finishedCount = new ProgressLabelUpdater(this, AppContext.theme.newGradientLayer(), (byte) 0);
    // Both counters start with the translated "n/a"; the finished counter is ProgressLabelUpdater
    // kind 0 and the pending one kind 1.
    finishedCount.setText(LogSettings.logger.translate("na[i18n]: n/a"));
    final TextWidget2 pendingCount = new ProgressLabelUpdater(this, AppContext.theme.newGradientLayer(), (byte) 1);
    pendingCount.setText(LogSettings.logger.translate("na[i18n]: n/a"));

    IconLabelView iconLabelView2 = AppContext.theme.newShadowLayer();
    final Button instructionsItem = new Button(iconLabelView2,
        LogSettings.logger.translate("Instructions[i18n]: Instructions"), null, null);
    instructionsItem.action = new ScreenAction(this, (byte) 9);

    iconLabelView2 = AppContext.theme.newShadowLayer();
    // menuButton first holds the Admin button, kept as adminButton; the variable is reused for the
    // Options button further down.
    Button menuButton = new Button(iconLabelView2,
        LogSettings.logger.translate("Admin[i18n]: Admin")
            + "...",
        null, null);
    // Only the Admin button is highlighted; its MenuActionTask3 is kind 2, while Statistics is
    // kind 0 and Options is kind 1.
    menuButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
    menuButton.action = new MenuActionTask3(this, (byte) 2);
    this.adminButton = menuButton;

    final Insets2 noInsets = Insets2.of(0, 0, 0, 0);
    final TextMeasurer largeFont = AppContext.theme.getLargeFont();
    final TextStyle textStyle = TextStyle.create();
    textStyle.setColor(-16777216);
    // b3 first carries the remaining count's style, with zero insets, the large font and a set
    // text colour, and is then reused as the gradient layer of the "Pending:" label.
    SelectionPanel b3 = new SelectionPanel(
        new TextStyleLoader(
            noInsets,
            CachedTextLayout.wrap(largeFont, textStyle),
            -74684,
            FitMode.POPULAR,
            FitMode.POPULAR, false));
    RemainingCountLabel remainingCount = new RemainingCountLabel(this, b3);

    b3 = AppContext.theme.newGradientLayer();
    TextWidget2 l = new TextWidget2(
        b3, LogSettings.logger
        .translate("Pending[i18n]: Pending")
        + ": ");
    // The Pending caption sits right-middle in a coloured box held to width 140, with a margin
    // taken from the caption's own getCount().
    SizeLimitedWrapper wrappedRemainingBox = UiFactory
        .createFixedWidthBox(
            140, UiFactory
                .createRightMiddleBox(UiFactory
                    .createColorBox(
                        -2130706433,
                        (UiFactory
                            .createMarginBox(l
                                .getCount(), l)))));
    // menuGroup pairs that caption with a bordered row of a 3-wide spacer, the provider's delegate
    // wrapped as a callback, and the remaining count. The delegate must be an ImageDrawable or the
    // cast fails.
    menuGroup = new GameDisplayOptionsPanel(
        "..",
        new Content[] {
            wrappedRemainingBox,
            UiFactory.createPaddingBox(
                UiFactory.createFourSidedBox(5, UiFactory
                    .createBorderBox(
                        150994943, (Content) new GameDisplayOptionsPanel(
                            "..-",
                            new Content[] {
                                UiFactory.createHorizontalSpacer(3),
                                GameUtils2
                                    .wrapCallback(
                                        (ImageDrawable) menuGroupDataProvider.delegate),
                                UiFactory.createRightMiddleBox(remainingCount)},
                            (byte) 1))),
                140, 0)},
        (byte) 1);

    IconLabelView btnStatistics = AppContext.theme.newShadowLayer();
    Button btn2 = new Button(btnStatistics,
        LogSettings.logger.translate("Statistics[i18n]: Statistics"), null, null);
    btn2.action = new MenuActionTask3(this, (byte) 0);
    iconLabelView2 = AppContext.theme.newShadowLayer();
    menuButton = new Button(iconLabelView2,
        LogSettings.logger.translate("OptionsELI[i18n]: Options..."), null, null);
    menuButton.action = new MenuActionTask3(this, (byte) 1);

    // Header order is the language box, a separator, then the key row.
    headerBox.add((Content) languageBox, false);
    headerBox.add((Content) new OrientedPanel(
        UiUtils.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL), false);
    headerBox.add((Content) keyBox, true);

    final RadialProgressView leftGap = UiFactory.createHorizontalSpacer(8);
    SelectionPanel b2 = AppContext.theme.newGradientLayer();
    TextWidget2 label = new TextWidget2(
        b2,
        LogSettings.logger
            .translate("Finished[i18n]: Finished") + ": ");
    // Each caption is wrapped with itself and the same colour value the other coloured boxes here
    // use.
    ColorBox renderWrapper = GameUtils2.wrapWithDuration(label, label, -2130706433);
    SizeLimitedWrapper box6 = UiFactory
        .createMarginBox(finishedCount.getCount(), finishedCount);
    final RadialProgressView middleGap = UiFactory.createHorizontalSpacer(12);
    b2 = AppContext.theme.newGradientLayer();
    label = new TextWidget2(
        b2,
        LogSettings.logger
            .translate("Pending[i18n]: Pending") + ": ");
    ColorBox renderWrapper2 = GameUtils2.wrapWithDuration(label, label, -2130706433);
    SizeLimitedWrapper box8 = UiFactory
        .createMarginBox(pendingCount.getCount(), pendingCount);

    // The counter line holds a gap of 8, the Finished caption and count, a gap of 12, then the
    // Pending caption and count.
    GameDisplayOptionsPanel line = new GameDisplayOptionsPanel(
        ".-..-.",
        new Content[] {
            leftGap, renderWrapper,
            box6,
            middleGap, renderWrapper2,
            box8},
        (byte) 1);
    // Bottom order is counters, footer, separator, key list with its placeholder, separator, the
    // Admin row, then the button row.
    bottomBox.add(line, false);
    bottomBox.add(footerBox, false);
    bottomBox.add(new OrientedPanel(UiUtils.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL), false);
    bottomBox.add(keyList, true);
    bottomBox.add(selectButton, true);
    bottomBox.add(new OrientedPanel(UiUtils.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL), false);
    // The Admin row holds Admin at width 140, a spacer and menuGroup at 280. The next row holds
    // Statistics, a spacer, Instructions and Options, each at 140.
    line = new GameDisplayOptionsPanel(
        ".-.",
        new Content[] {
            UiFactory.createFixedWidthBox(140, adminButton),
            UiFactory.createEmptySpacer(),
            UiFactory.createFixedWidthBox(280, menuGroup)},
        (byte) 1);
    bottomBox.add(line, false);
    line = new GameDisplayOptionsPanel(
        ".-..",
        new Content[] {
            UiFactory.createFixedWidthBox(140, btn2),
            UiFactory.createEmptySpacer(),
            UiFactory.createFixedWidthBox(140, instructionsItem),
            UiFactory.createFixedWidthBox(140, menuButton)},
        (byte) 1);
    bottomBox.add(line, false);
    // These fields are the same objects as selectButton and keyList.
    this.emptyLabel = selectButton;
    this.loadingLabel = keyList;
  }
}
