/*
 * Builds one row panel: a rating label, a first ChoiceController, rank and penalty labels, a
 * captioned deadline box with a hover tooltip, a second ChoiceController of fixed width, and a
 * ranking picker over a framed area. Every part is created and added to panelLayout in the
 * constructor, in the order it should appear, and getContent hands out that same container on each
 * call. The two ChoiceControllers each get a MapViewScreen from the preference panel, and building
 * a controller rewires that screen's map layer action and resets its map controller index to 0.
 */
package unnamed;

public final class DeadlineWarningPanel extends CoinsScreenBase {
	public boolean dirty = false;
	public final TextWidget2 deadlineLabel;
	public final TextWidget2 penaltyLabel;
	public final TextWidget2 rankLabel;
	public final TextWidget2 rankingLabel;
	public final ShadowLabel rankingFrame;
	public final ChoiceController peerButton;
	public final ChoiceController clanButton;
	public final GameDisplayOptionsPanel deadlinePanel;
	public final ComponentHandle deadlineWrapper;
	/**
	 * Field initializers run after the super call and before the constructor body, so panelLayout
	 * already exists when the first addChild runs.
	 */
	public final PanelBox panelLayout = new PanelBox(this, (byte) 10);
	public final GameOptionsPanel rankingPicker;
	/**
	 * KEY is the same object as CONFIG_KEY, so a lookup under either name finds the same entry.
	 */
	public static final StageFactory2 CONFIG_KEY = new StageFactory2((byte) 5);
	public static final StageFactory2 KEY = CONFIG_KEY;

	public DeadlineWarningPanel(final IconLinkResolver preferencePanel) {
		super(preferencePanel, (byte) 9);
		final Object defaultIcon = SelectionPanel.DEFAULT_ICON;
		final Insets2 rankingInsets = Insets2.of(0, 0, 0, 0);
		final Object defaultTheme = ThemeFactory.DEFAULT_THEME;
		// rankingLabel takes its font from the measurer, while rankLabel and penaltyLabel use the
		// label font. Its padding box of 45 sets it apart from its neighbours.
		this.rankingLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(rankingInsets, AppContext.INSTANCE.getMeasurer(), -6250336, FitMode.POPULAR_OPPOSITE, FitMode.POPULAR, false)));
		this.panelLayout.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.createPaddingBox(this.rankingLabel, 45, 0)), false);
		// The screen is fetched just before the controller is built, because the ChoiceController
		// constructor changes that screen's state.
		final MapViewScreen listView2 = (MapViewScreen) preferencePanel.get(MapViewScreen.mapViewStyle);
		this.peerButton = new ChoiceController(listView2);
		this.panelLayout.addChild(AppHelpers.createHorizontalSpacer(5), false);
		this.panelLayout.addChild(AppHelpers.createLeftTopBox(this.peerButton), false);
		this.panelLayout.addChild(AppHelpers.createHorizontalSpacer(5), false);
		this.rankLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), AppContext.INSTANCE.getLabelFont(), -6250336, FitMode.POPULAR, FitMode.POPULAR, false)));
		this.panelLayout.addChild(AppHelpers.createLeftMiddleBox(this.rankLabel), false);
		this.penaltyLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), AppContext.INSTANCE.getLabelFont(), -10461088, FitMode.POPULAR, FitMode.POPULAR, false)));
		// penaltyLabel is the only child added with true as the second argument. Its margin box is
		// sized from the label's own getCount value.
		this.panelLayout.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.createMarginBox(this.penaltyLabel.getCount(), this.penaltyLabel)), true);
		final TextBlock deadlineStyle = AppContext.INSTANCE.createTextBlock();
		deadlineStyle.color = -54784;
		this.deadlineLabel = new TextWidget2(deadlineStyle);
		final SelectionPanel captionStyle = AppContext.INSTANCE.createTextBlock();
		captionStyle.color = -10461088;
		final StringBuilder builder = new StringBuilder();
		// The caption is the translated "Deadline" text with ": " appended, built through the
		// StringBuilder.
		final String caption = I18nHelper.appendTranslated(LogSettings.logger, "Deadline[i18n]: Deadline", builder, ": ");
		final AlignedLayout rightMiddleBox = AppHelpers.createRightMiddleBox(new TextWidget2(captionStyle, caption));
		final ThemeFactory theme = AppContext.INSTANCE;
		final OverlayRenderer tooltipStyle = GameUtils2.createTooltipStyle(theme, theme);
		final AlignedLayout createCenterMiddleBox = AppHelpers.createCenterMiddleBox(this.deadlineLabel);
		// deadlineLabel is centred inside a framed widget. That widget sits inside a HoverTextNode
		// carrying the translated penalty explanation and is fixed at 130 by 27.
		final FramedWidget component6 = new FramedWidget(-12058624, 4, 4, createCenterMiddleBox);
		final String s = LogSettings.logger.translate("DeadlineToCompeteInRankedEventETC[i18n]: Deadline to compete in a ranked event before a rating penalty is assessed.");
		this.deadlinePanel = new GameDisplayOptionsPanel("..", new Content[] { rightMiddleBox, AppHelpers.createFilledBox(new HoverTextNode(tooltipStyle, component6, s), 130, 27) }, (byte) 1);
		// deadlineWrapper adds top padding of 8 around the centred deadline panel and is kept as a
		// field.
		this.deadlineWrapper = AppHelpers.createTopPaddingBox(8, AppHelpers.createCenterMiddleBox(this.deadlinePanel));
		this.panelLayout.addChild(this.deadlineWrapper, false);
		final MapViewScreen listView3 = (MapViewScreen) preferencePanel.get(MapViewScreen.mapViewStyle);
		this.clanButton = new ChoiceController(listView3);
		this.panelLayout.addChild(AppHelpers.createHorizontalSpacer(5), false);
		// Only the second controller is held to a fixed width of 50.
		this.panelLayout.addChild(AppHelpers.createFixedWidthBox(50, AppHelpers.createLeftTopBox(this.clanButton)), false);
		this.panelLayout.addChild(AppHelpers.createHorizontalSpacer(10), false);
		this.rankingPicker = new GameOptionsPanel((LevelBadge) preferencePanel.get(LevelBadge.KEY));
		this.rankingFrame = new ShadowLabel(AppContext.INSTANCE.createSettingsLayout());
		// The ranking picker, a vertical spacer of 5 and the colour-boxed rankingFrame are grouped
		// into one options panel, placed with a padding box of 140.
		final GameDisplayOptionsPanel component7 = new GameDisplayOptionsPanel("...", new Content[] { this.rankingPicker, AppHelpers.createVerticalSpacer(5), AppHelpers.createColorBox(-2130706433, this.rankingFrame) }, (byte) 2);
		this.panelLayout.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.createPaddingBox(component7, 140, 0)), false);
	}

	@Override
	public final Content getContent() {
		return this.panelLayout;
	}
}
