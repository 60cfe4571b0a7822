/*
 * Builds the multiplayer hub as a single panel: a room picker in a scroll bar, an optional
 * notifications toggle, a profile row with an optional clan row, and three ranking buttons. The
 * constructor does all of the building, reading the shared session, account and theme once. The
 * screen only keeps hubPanel, which onLayout shows.
 */
package unnamed;

public final class MultiplayerHubScreen extends CoinsScreenBase {

	public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 16);

	public final OptionPanel hubPanel;

	public MultiplayerHubScreen(final Context4 context, final IconSet rankingIcons, final SplitPair profileIcons) {
		// The screen is made with kind 9, the kind passed to CoinsScreenBase for screens built on
		// a context.
		super(context, (byte) 9);
		final NetworkComponentsProvider session = ClientState.session;
		// Every section below goes into this container, added in the order the rows appear.
		final FlexContainer container = new FlexContainer(UiUtils.createGrid(AppContext.theme, AppContext.theme), 16,
				new MinYCondition(600));
		container.refreshPercent();
		// The picker is built from the GameListScreen that the context has cached under
		// GameListScreen.TYPE; the cast fails if that entry holds another type.
		final ConfigPanel2 picker = new ConfigPanel2((GameListScreen) context.getCachedFont(GameListScreen.TYPE));
		final JoinMode joinMode = JoinMode.JOINED;
		final LiveMode liveFlash = ShortEnum.LIVE_FLASH;
		final LiveMode liveFlash2 = ShortEnum.LIVE_FLASH;
		// Joins as JOINED with the logged-in account's id, so session.initializer must be a
		// NetworkInitializer with an account by this point.
		picker.joinRoom(session, joinMode, ((NetworkInitializer) session.initializer).account.getId(), true, true);
		// Kind 21 is passed to MultiActionCallback with this screen and the session.
		picker.payload = new MultiActionCallback(this, session, (byte) 21);
		final ThemeFactory theme = AppContext.theme;
		final EditorCallback editorCallback = GameUtils2.createEditorCallback(theme, theme);
		// The picker goes in a ScrollBar laid out by the editor callback; its flags are false,
		// true, true, unlike the ranking panel's true, true, false.
		container.setChildFlags(new ScrollBar((Layout) editorCallback, (Content) picker), false, true, true);
		// The notifications row and setup screen are built only when canRunInBackground returns
		// true; otherwise the container holds just the picker, profile and ranking sections.
		if(MultiplayerSetupScreen.canRunInBackground()) {
			// Reads the shared config holder from the root context, not from this screen's own
			// context.
			final DefaultConfigHolder config = (DefaultConfigHolder) Contexts.root.lookup(DefaultConfigHolder.DEFAULT);
			final MultiplayerSetupScreen setupScreen = new MultiplayerSetupScreen(config, (byte) 17);
			final StatusPanel3 statusPanel = (StatusPanel3) ((Context4) config.context).lookup(StatusPanel3.LABEL_TYPE);
			// The toggle itself is a MultiplayerSetupScreen built on the status panel found in the
			// config's context, with the session and a true flag.
			final MultiplayerSetupScreen toggle = new MultiplayerSetupScreen(statusPanel, session, true);
			final LayoutPanel configStore = config.configStore;
			// The toggle gets a 50 by 50 box, with a 5-wide gap before its text.
			final SizedContainer toggleBox = UiFactory.createFilledBox(toggle, 50, 50);
			final RadialProgressView toggleGap = UiFactory.createHorizontalSpacer(5);
			final SelectionPanel titleStyle = AppContext.theme.getTitleStyle();
			final String title = Localizer.logger.translate("NotificationsONOFF[i18n]: Notifications ON/OFF");
			final TextWidget2 titleLabel = new TextWidget2(titleStyle, title);
			final RadialProgressView noteGap = UiFactory.createVerticalSpacer(3);
			final SettingsView noteStyle = AppContext.theme.getNoteStyle();
			final String note = Localizer
					.logger
					.translate("NotificationsONOFFETC[i18n]: NOTE: notifications show on the status bar!");
			final ShadowLabel shadowLabel = new ShadowLabel(noteStyle, note, (byte) 0);
			final Content[] textParts = {titleLabel, noteGap, UiFactory.createColorBox(-2130706433, shadowLabel)};
			// Each layout string has one character per part: "..." here for three parts, "..-" for
			// each three-part row and "..-." for the four-part profile row. Panels built with kind
			// 2 stack rows, and those built with kind 1 lay out the parts of one row.
			final GameDisplayOptionsPanel textPanel = new GameDisplayOptionsPanel("...", textParts, (byte) 2);
			final AlignedLayout textBox = UiFactory.createLeftMiddleBox(textPanel);
			final Content[] rowParts = {toggleBox, toggleGap, textBox};
			final GameDisplayOptionsPanel row = new GameDisplayOptionsPanel("..-", rowParts, (byte) 1);
			// The row goes into the config holder's own store, while the setup screen is what this
			// container shows.
			configStore.setChild(row);
			container.addWeightedChild(setupScreen);
		}
		final Resources profileButtonStyle = AppContext.theme.getButtonStyle();
		final ImageDrawable profileIcon = profileIcons.first;
		final Button profileButton = new Button(profileButtonStyle, null, profileIcon, null);
		// The profile and clan buttons share one action type, told apart by kind 0 and kind 1.
		profileButton.action = new OpenScreenAction(session, (byte) 0);
		final Resources clanButtonStyle = AppContext.theme.getButtonStyle();
		final ImageDrawable clanIcon = profileIcons.second;
		final Button clanButton = new Button(clanButtonStyle, null, clanIcon, null);
		clanButton.action = new OpenScreenAction(session, (byte) 1);
		// Every icon button is boxed to a fixed width of 49 and followed by a 5-wide gap, so the
		// labels line up.
		final SizeLimitedWrapper profileBox = UiFactory.createFixedWidthBox(49, profileButton);
		final RadialProgressView profileGap = UiFactory.createHorizontalSpacer(5);
		final SelectionPanel profileTitleStyle = AppContext.theme.getTitleStyle();
		final String profileTitle = Localizer.logger.translate("MyProfile[i18n]: My Profile");
		final AlignedLayout profileLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-1056964609, new TextWidget2(
				profileTitleStyle, profileTitle)));
		Content clanRow;
		// With no clan, an empty spacer takes the clan row's place. That keeps profileParts at
		// four entries, matching its four-character layout string "..-.".
		if(((NetworkInitializer) session.initializer).account.hasClan()) {
			final SelectionPanel clanTitleStyle = AppContext.theme.getTitleStyle();
			final StringBuilder sb = new StringBuilder();
			// Makes the clan label by translating the word and appending ": " to it.
			final String clanTitle = Formatter.translateWithSuffix(Localizer.logger, "Clan[i18n]: Clan", sb, ": ");
			final TextWidget2 clanText = new TextWidget2(clanTitleStyle, clanTitle);
			final AlignedLayout clanLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-1056964609, clanText));
			final Content[] clanParts = {clanLabel, clanButton};
			clanRow = new GameDisplayOptionsPanel("..", clanParts, (byte) 1);
		} else {
			clanRow = UiFactory.createEmptySpacer();
		}
		final Content[] profileParts = {profileBox, profileGap, profileLabel, clanRow};
		final GameDisplayOptionsPanel profileRow = new GameDisplayOptionsPanel("..-.", profileParts, (byte) 1);
		final Content[] profileRows = {profileRow};
		final GameDisplayOptionsPanel profilePanel = new GameDisplayOptionsPanel(".", profileRows, (byte) 2);
		// The profile section gets a Wrapper around its one-row panel before it is added, like the
		// ranking panel below.
		container.addWeightedChild(new Wrapper(profilePanel));
		final Resources rankingsButtonStyle = AppContext.theme.getButtonStyle();
		final ImageDrawable rankingsIcon = rankingIcons.first;
		final Button rankingsButton = new Button(rankingsButtonStyle, null, rankingsIcon, null);
		// The three ranking buttons use QuitAction with kinds 12, 13 and 14, in the order
		// rankings, victories, stats.
		rankingsButton.action = new QuitAction((byte) 12);
		final Resources victoriesButtonStyle = AppContext.theme.getButtonStyle();
		final ImageDrawable victoriesIcon = rankingIcons.second;
		final Button victoriesButton = new Button(victoriesButtonStyle, null, victoriesIcon, null);
		victoriesButton.action = new QuitAction((byte) 13);
		final Resources statsButtonStyle = AppContext.theme.getButtonStyle();
		final ImageDrawable statsIcon = rankingIcons.third;
		final Button statsButton = new Button(statsButtonStyle, null, statsIcon, null);
		statsButton.action = new QuitAction((byte) 14);
		final SizeLimitedWrapper rankingsBox = UiFactory.createFixedWidthBox(49, rankingsButton);
		final RadialProgressView rankingsGap = UiFactory.createHorizontalSpacer(5);
		final SelectionPanel rankingsTitleStyle = AppContext.theme.getTitleStyle();
		final String rankingsTitle = Localizer.logger.translate("CurrentRankings[i18n]: Current Rankings");
		final AlignedLayout rankingsLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-1056964609, new TextWidget2(
				rankingsTitleStyle, rankingsTitle)));
		final Content[] rankingsParts = {rankingsBox, rankingsGap, rankingsLabel};
		final GameDisplayOptionsPanel rankingsRow = new GameDisplayOptionsPanel("..-", rankingsParts, (byte) 1);
		final SizeLimitedWrapper victoriesBox = UiFactory.createFixedWidthBox(49, victoriesButton);
		final RadialProgressView victoriesGap = UiFactory.createHorizontalSpacer(5);
		final SelectionPanel victoriesTitleStyle = AppContext.theme.getTitleStyle();
		final String victoriesTitle = Localizer.logger.translate("LatestVictories[i18n]: Latest Victories");
		final AlignedLayout victoriesLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-1056964609, new TextWidget2(
				victoriesTitleStyle, victoriesTitle)));
		final Content[] victoriesParts = {victoriesBox, victoriesGap, victoriesLabel};
		final GameDisplayOptionsPanel victoriesRow = new GameDisplayOptionsPanel("..-", victoriesParts, (byte) 1);
		final SizeLimitedWrapper statsBox = UiFactory.createFixedWidthBox(49, statsButton);
		final RadialProgressView statsGap = UiFactory.createHorizontalSpacer(5);
		final SelectionPanel statsTitleStyle = AppContext.theme.getTitleStyle();
		final String statsTitle = Localizer.logger.translate("PlayerStats[i18n]: Player Stats");
		final AlignedLayout statsLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-1056964609, new TextWidget2(
				statsTitleStyle, statsTitle)));
		final Content[] statsParts = {statsBox, statsGap, statsLabel};
		final GameDisplayOptionsPanel statsRow = new GameDisplayOptionsPanel("..-", statsParts, (byte) 1);
		final Content[] rankingRows = {rankingsRow, victoriesRow, statsRow};
		final GameDisplayOptionsPanel rankingPanel = new GameDisplayOptionsPanel("...", rankingRows, (byte) 2);
		// Added last, so the ranking panel sits below the earlier sections.
		container.setChildFlags(new Wrapper(rankingPanel), true, true, false);
		final ChildWidget panelStyle = AppContext.theme.panelStyle();
		this.hubPanel = new OptionPanel(panelStyle, null, null, null);
		this.hubPanel.title = Localizer.logger.translate("MultiplayerHub[i18n]: Multiplayer Hub");
		// The finished container is placed in a grid cell with the sizes 50 and 600, the second
		// matching the 600 given to MinYCondition.
		this.hubPanel.setContent(UiFactory.createGridCell(container, 50, 600));
	}

	@Override
	public final void onLayout(UiHost host, int width, int height) {
		// Shows the same panel whatever width and height are passed in.
		host.show(hubPanel);
	}
}
