/*
 * Builds a one-row status panel. A horizontal box holds, in order, a player selector, a center
 * block, two translated expected-rank and win-probability tags on tinted boxes, and a fixed-width
 * column of win and probability labels. The center block has invite, delete and AFK buttons, a
 * rank label and an info line. The box sits in a content root next to a horizontal scroll panel,
 * and getContent returns that root. The selector and each button get an ActionHandler9 bound to
 * this panel with its own code: 0 for the selector and 1 to 3 for invite, delete and AFK.
 */
package unnamed;

public final class StatusLinePanel extends CoinsScreenBase {
	/**
	 * FACTORY and DEFAULT_LAYOUT are the same StageFactory2 instance.
	 */
	public static final StageFactory2 FACTORY = new StageFactory2((byte)1);
	public static final StageFactory2 DEFAULT_LAYOUT = FACTORY;

	public final GameDisplayOptionsPanel contentRoot;
	public final ChoiceController playerSelector;
	/**
	 * Not final and not set by the constructor, so it stays null until assigned from outside.
	 */
	public PlayerKickHandler listener;

	public final ExpandableText inviteButton;
	public final TextWidget2 infoLabel;
	public final ExpandableText deleteButton;
	public final ExpandableText afkButton;
	public final TextWidget2 rankLabel;
	public final TextWidget2 winLabel;
	public final TextWidget2 probabilityLabel;

	public StatusLinePanel(IconLinkResolver resolver) {
		super(resolver, (byte)9);

		final BoxLayoutPanel box = UiFactory.createHorizontalBoxSpaced(4);

		contentRoot = new GameDisplayOptionsPanel(
			"..", new Content[] {
				box,
				new OrientedPanel(UiUtils.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL),
			}, (byte)2
		);

		// Uses the MapViewScreen the resolver returns for mapViewStyle; the cast throws if the
		// resolver returns another type.
		playerSelector = new ChoiceController((MapViewScreen)resolver.resolve(MapViewScreen.mapViewStyle));
		playerSelector.controller = new ActionHandler9(this, (byte)0);

		// Spacers of 5 sit on both sides of the selector. Only the center block below is added
		// with true; every other child passes false.
		box.addChild(UiFactory.createHorizontalSpacer(5), false);
		box.addChild(UiFactory.createLeftTopBox(playerSelector), false);
		box.addChild(UiFactory.createHorizontalSpacer(5), false);

		final TextCellRenderer inviteFooter = AppContext.theme.newFooterBlock();
		// Invite and delete share this accent value, while AFK and the rank layer use -65526.
		inviteFooter.setAccentColor(-5197648);
		// The invite button is built without text, unlike delete and AFK, which get translated
		// labels.
		inviteButton = new ExpandableText(inviteFooter, null, null);
		inviteButton.listener = new ActionHandler9(this, (byte)1);

		infoLabel = new TextWidget2(AppContext.theme.newGradientLayer());

		final TextCellRenderer deleteFooter = AppContext.theme.newFooterBlock();
		deleteFooter.setAccentColor(-5197648);
		deleteButton = new ExpandableText(
			deleteFooter,
			LogSettings.logger.translate("DeleteABB[i18n]: DEL"), null
		);
		deleteButton.listener = new ActionHandler9(this, (byte)2);

		final TextCellRenderer afkFooter = AppContext.theme.newFooterBlock();
		afkFooter.setAccentColor(-65526);
		afkButton = new ExpandableText(
			afkFooter,
			LogSettings.logger.translate("AwayFromKeyboardABB[i18n]: AFK"), null
		);
		afkButton.listener = new ActionHandler9(this, (byte)3);

		final GradientLayer rankLayer = AppContext.theme.newGradientLayer();
		rankLayer.color = -65526;
		// The rank label starts with the same translated AFK text as the AFK button.
		rankLabel = new TextWidget2(
			rankLayer,
			LogSettings.logger.translate("AwayFromKeyboardABB[i18n]: AFK")
		);
		winLabel = new TextWidget2(AppContext.theme.newGradientLayer());
		probabilityLabel = new TextWidget2(AppContext.theme.newGradientLayer());

		// The center block stacks the button row and the rank label above the margin-boxed info
		// label.
		box.addChild(
			UiFactory.createFillXMiddleBox(
				new GameDisplayOptionsPanel(
					"...", new Content[] {
						new GameDisplayOptionsPanel(
							"-....", new Content[] {
								UiFactory.createLeftMiddleBox(UiFactory.createButtonLayout(inviteButton)),
								UiFactory.createHorizontalSpacer(8),
								deleteButton,
								afkButton,
								rankLabel,
							}, (byte)1
						),
						UiFactory.createVerticalSpacer(4),
						UiFactory.createMarginBox(
							infoLabel.getCount(),
							infoLabel
						)
					}, (byte)2
				)
			),
			true
		);

		// A spacer of 10 separates the center block from the tags on the right.
		box.addChild(UiFactory.createHorizontalSpacer(10), false);

		final TextWidget2 expectedRankLabel = new TextWidget2(
			AppContext.theme.newGradientLayer(),
			TranslationHelper.translateWithSuffix(LogSettings.logger, "ExpectedRankABB[i18n]: ER", new StringBuilder(), " = ")
		);
		// Both tags are right-aligned on color boxes with the same value, -2130706433.
		final Content expectedRankBox = UiFactory.createRightMiddleBox(
			UiFactory.createColorBox(
				-2130706433, UiFactory.createMarginBox(
					expectedRankLabel.getCount(),
					expectedRankLabel
				)
			)
		);
		final Content rankSpacer = UiFactory.createVerticalSpacer(4);
		final TextWidget2 winProbabilityLabel = new TextWidget2(
			AppContext.theme.newGradientLayer(),
			TranslationHelper.translateWithSuffix(LogSettings.logger, "WinProbabilityABB[i18n]: WP", new StringBuilder(), " = ")
		);

		box.addChild(
			UiFactory.createRightMiddleBox(
				new GameDisplayOptionsPanel(
					"...",
					new Content[] {
						expectedRankBox,
						rankSpacer,
						UiFactory.createRightMiddleBox(
							UiFactory.createColorBox(
								-2130706433, UiFactory.createMarginBox(
									winProbabilityLabel.getCount(),
									winProbabilityLabel
								)
							)
						),
					}, (byte)2
				)
			),
			false
		);

		// A width of 70 keeps the win and probability column at a fixed size.
		box.addChild(
			UiFactory.createRightMiddleBox(
				UiFactory.createFixedWidthBox(
					70,
					new GameDisplayOptionsPanel(
						"...",
						new Content[] {
							winLabel,
							UiFactory.createVerticalSpacer(4),
							probabilityLabel,
						}, (byte)2
					)
				)
			),
			false
		);
	}

	/**
	 * Returns the root built in the constructor, not the inner box.
	 */
	@Override
	public final Content getContent() {
		return contentRoot;
	}
}
