/*
 * Runs one of several UI actions picked by a byte kind, casting an untyped payload to the type
 * that kind expects. Kinds 0 and 5, and the default kind when the session config is enabled, build
 * the same game detail panel from a GameHandle. That panel gets a title block, then either a
 * competition listing or a setup card, then a sync field; join controls and a message feed are
 * added only when the config is enabled, and the panel is shown centred. Kinds 1 and 2 load a map
 * setup on the current screen, kind 3 sends a tutorial load to a menu screen, and kinds 4 and 6
 * forward an event through a widget's view link. The default kind with a disabled config starts a
 * load that reports through a Host instead.
 */
package unnamed;

/**
 * Holds a kind and a payload fixed at construction. The refresh method switches on kind, so the
 * payload must have the type that kind's branch casts it to; a mismatch is a ClassCastException at
 * refresh time, not at construction.
 */
public final class GameActionTask extends LayoutBase {
	/**
	 * Picks the branch in refresh. Values 0 to 6 have their own cases; any other value, including
	 * a negative byte, goes to the default case, which casts the payload to RankingHelpHandler
	 * just as case 6 does.
	 */
	public final byte kind;
	/**
	 * Its real type depends on kind: GameRef for 0, TaggedHolder for 1 and 2, ActionHandler11 for
	 * 3, MultiActionCallback for 4, a MultiListener2 whose target is a TaskRunner3 for 5, and
	 * RankingHelpHandler for 6 and the default.
	 */
	public final Object payload;

	/**
	 * Takes the payload first and the kind second, the reverse of the field order. Nothing here
	 * checks that the payload suits the kind, so a wrong pairing only fails later, inside refresh.
	 */
	public GameActionTask(Object payload, byte kind) {
		super();
		this.kind = kind;
		this.payload = payload;
	}

	// Builds the game / competition detail panel for the widget's current session and sizes it to half the screen.
	private final void openGameView() {
		// The payload must be a MultiListener2 whose target is a TaskRunner3; that runner's
		// context is the RoundStatusWidget that supplies the view link and the session used to
		// build the handle.
		RoundStatusWidget widget = ((TaskRunner3) ((MultiListener2) this.payload).target).context;
		MultiListener2 viewLink = widget.viewLink;
		ProgressTracker2 session = widget.session;
		// The event comes from the view link's target. When it is null, the whole body is skipped:
		// no panel is fetched, nothing is added to any header and nothing is shown.
		EventBuilder event = ((EventHolder) viewLink.target).event;
		if (event != null) {
			// The room is taken from the event's transport object. Paired with the widget's
			// session it forms a new GameHandle on every call, and every later step reads its
			// title, config, flag, region and fetch task from this handle.
			PlayRoomController room = ((ItemStore) event.transportName).scene;
			GameHandle entity = new GameHandle(room, session);
			// The panel is looked up in MarkupText.dictionary under the ResourceLegendPanel
			// factory key, not constructed here. Every block built below is added to its header,
			// so a second call adds to whatever that object already holds.
			ResourceLegendPanel panel = (ResourceLegendPanel) MarkupText.dictionary.get(ResourceLegendPanel.FACTORY);
			FlexContainer header = panel.header;
			// The panel's delegate is cast to Context4. It is the lookup for the sub-objects
			// fetched below: the setup card, the sync target, the join panel, the chart loader and
			// the list panel.
			Context4 context = (Context4) panel.delegate;
			// The handle state formats the room title and the result is then translated. The
			// translated string goes into the body title and, for a competition, also appears in
			// bold in the header.
			String title = entity.state.formatTitle(room.getTitle());
			String localizedTitle = Localizer.instance.translate(title);
			// Competition mode is read through config.get(). The same call is made again before
			// the join controls and before the feed, so all three decisions follow the config
			// value at the moment of each read.
			boolean competition = entity.state.config.get().isEnabled();
			OptionPanel content = panel.body;
			// In a competition the body title uses the Competition key. The header then gets a
			// title block and a three-row listing, with no setup card.
			if (competition) {
				content.title = GdxUtils.formatText("CompetitionX[i18n]: Competition: {0}", localizedTitle);
				ExtendedFsView view = ActionHandler.colors.getPanelStyle();
				StyleSheet titleStyle = ActionHandler.colors.newStyle();
				// The BOLD markers are added around the text that was already translated. This
				// keeps the markup tags out of what is passed to the translator.
				CharSequence boldTitle = MarkupText.toCharSequence("{BOLD}" + localizedTitle + "{/BOLD}");
				Label titleLabel = new Label(titleStyle, boldTitle);
				Spacer titleSpacer = UiFactory.createVerticalSpacer(3);
				StyleSheet nameStyle = ActionHandler.colors.newStyle();
				String displayName = entity.state.displayName;
				String localizedName = Localizer.instance.translate(displayName);
				// Stacks three items: the bold title, a spacer of 3, and the translated display
				// name wrapped in a color box.
				Element2[] titleItems = new Element2[]{titleLabel, titleSpacer, UiFactory.createColorBox(-2130706433, new Label(nameStyle, localizedName))};
				// In every ColumnLayout here the pattern string has one character per item: "..."
				// for three items, "-." for two, "....." for five. Adding or removing an item
				// means changing the pattern to match.
				ColumnLayout titleColumn = new ColumnLayout("...", titleItems, (byte)2);
				Spacer gap = UiFactory.createHorizontalSpacer(8);
				// The header row puts the title column first, then a horizontal gap of 8, then an
				// icon for the state's region pinned to the left top.
				Element2[] headerItems = new Element2[]{titleColumn, gap, UiFactory.createLeftTopBox(new IconView(entity.state.region))};
				// The row is wrapped in a padded box with the values 12, 5, 6 and 8, then wrapped
				// in a labeled panel before it reaches the header.
				ComponentHandle padded = UiFactory.createPaddedBox(new ColumnLayout("-..", headerItems, (byte)1), 12, 5, 6, 8);
				// Header blocks are added in call order. For a competition the order is title
				// block, listing, sync field, join controls, then the feed toggler.
				header.setChildFlags(new LabeledPanel(view, padded, (byte)1), false, false, false);
				Resources detailsResources = ActionHandler.colors.newResources();
				StringBuilder detailsBuilder = new StringBuilder();
				// Formatter.format takes the localizer, the key, a fresh StringBuilder and a
				// trailing string, here "...". The listing labels below pass ":" instead.
				String detailsText = Formatter.format(Localizer.instance, "Details[i18n]: Details", detailsBuilder, "...");
				Button detailsButton = new Button(detailsResources, detailsText, null, null);
				// Details opens ShowDialogAction kind 0 on the entity. All Players uses the same
				// action type with kind 1.
				detailsButton.action = new ShowDialogAction(entity, (byte)0);
				Resources allGamesResources = ActionHandler.colors.newResources();
				String allGamesText = Localizer.instance.translate("AllGames[i18n]: All Games");
				Button allGamesButton = new Button(allGamesResources, allGamesText, null, null);
				// All Games is the only listing button whose action also holds the panel, through
				// ActionTask4, and not only the entity.
				allGamesButton.action = new ActionTask4(panel, entity, (byte)0);
				Resources allPlayersResources = ActionHandler.colors.newResources();
				String allPlayersText = Localizer.instance.translate("AllPlayers[i18n]: All Players");
				Button allPlayersButton = new Button(allPlayersResources, allPlayersText, null, null);
				allPlayersButton.action = new ShowDialogAction(entity, (byte)1);
				ExtendedFsView listingView = ActionHandler.colors.getPanelStyle();
				StyleSheet competitionStyle = ActionHandler.colors.newStyle();
				StringBuilder competitionBuilder = new StringBuilder();
				String competitionText = Formatter.format(Localizer.instance, "Competition[i18n]: Competition", competitionBuilder, ":");
				// Each listing row puts a label, grouped with the same color argument and 12, next
				// to its button in a box fixed at 140 wide. This is the same width used for the
				// join column and the Start button.
				Element2[] competitionItems = new Element2[]{Builder.wrapInGroup(new Label(competitionStyle, competitionText), -2130706433, 12), UiFactory.createFixedWidthBox(140, detailsButton)};
				ColumnLayout competitionRow = new ColumnLayout("-.", competitionItems, (byte)1);
				StyleSheet gameListingStyle = ActionHandler.colors.newStyle();
				StringBuilder gameListingBuilder = new StringBuilder();
				String gameListingText = Formatter.format(Localizer.instance, "GameListing[i18n]: Game Listing", gameListingBuilder, ":");
				Element2[] gameListingItems = new Element2[]{Builder.wrapInGroup(new Label(gameListingStyle, gameListingText), -2130706433, 12), UiFactory.createFixedWidthBox(140, allGamesButton)};
				ColumnLayout gameListingRow = new ColumnLayout("-.", gameListingItems, (byte)1);
				StyleSheet userListingStyle = ActionHandler.colors.newStyle();
				StringBuilder userListingBuilder = new StringBuilder();
				String userListingText = Formatter.format(Localizer.instance, "UserListing[i18n]: User Listing", userListingBuilder, ":");
				Element2[] userListingItems = new Element2[]{Builder.wrapInGroup(new Label(userListingStyle, userListingText), -2130706433, 12), UiFactory.createFixedWidthBox(140, allPlayersButton)};
				// The rows in order are Competition with Details, Game Listing with All Games, and
				// User Listing with All Players.
				Element2[] listingRows = new Element2[]{competitionRow, gameListingRow, new ColumnLayout("-.", userListingItems, (byte)1)};
				ColumnLayout listing = new ColumnLayout("...", listingRows, (byte)2);
				header.setChildFlags(new LabeledPanel(listingView, listing, (byte)1), false, false, false);
			} else {
				// When the game is not a competition, the body title uses the Game key and the
				// header gets only a setup card, with no title block or listing.
				content.title = GdxUtils.formatText("GameX[i18n]: Game: {0}", localizedTitle);
				ExtendedFsView view = ActionHandler.colors.getPanelStyle();
				long tickTime = MultiplayerSetupScreen.lastTickTime;
				// The setup card comes from the context under its default layout key. It is bound
				// to the entity by the MultiplayerSetupScreen that wraps it.
				GameSetupPanel card = (GameSetupPanel)context.getCachedFont(GameSetupPanel.DEFAULT_LAYOUT);
				MultiplayerSetupScreen cardField = new MultiplayerSetupScreen(card, entity);
				header.setChildFlags(new LabeledPanel(view, cardField, (byte)1), false, false, false);
			}

			long tickTime = MultiplayerSetupScreen.lastTickTime;
			// The sync target is fetched and wrapped with code 26, and it is given the entity
			// through its own refresh before its field joins the header. This step runs whether or
			// not the game is a competition.
			ActionSync syncTarget = (ActionSync)context.getCachedFont(ActionSync.CODEC);
			MultiplayerSetupScreen syncField = new MultiplayerSetupScreen(syncTarget, (byte)26);
			syncTarget.refresh(entity);
			header.setChildFlags(syncField, false, false, false);
			// The join controls are built only under the same enabled config that chose the
			// competition branch, read again here.
			if(entity.state.config.get().isEnabled()) {
				ExtendedFsView joinView = ActionHandler.colors.getPanelStyle();
				// The JoinPanel comes from the context and is filled by assigning its fields. Its
				// resolver, cast to Context4, supplies the channel and the legend panels below.
				JoinPanel controls = (JoinPanel)context.getCachedFont(JoinPanel.TYPE);
				NetworkComponentsProvider clientState = ClientState.session;
				MultiplayerSetupScreen controlsField = new MultiplayerSetupScreen(controls, (byte)24);
				Context4 controlsContext = (Context4)controls.resolver;
				controls.provider = clientState;
				controls.gameHandle = entity;
				// Each of the two field pairs gets the same value: network matches provider, which
				// is the client session, and handle matches gameHandle, which is this entity.
				controls.network = controls.provider; controls.handle = controls.gameHandle;
				BoxLayoutPanel list = controls.layout;
				// The layout's children are removed before the status box, the content box and the
				// start row are added. Building again on the same JoinPanel therefore replaces its
				// rows instead of stacking a second set.
				list.removeAllChildren();
				Resources joinResources = ActionHandler.colors.newResources();
				String joinText = Localizer.instance.translate("Join[i18n]: Join");
				Button joinButton = new Button(joinResources, joinText, null, null);
				// Join starts in the ENABLED_HIGHLIGHTED state. Disjoin and Start keep the state
				// they are created with.
				joinButton.setState(Enabled.ENABLED_HIGHLIGHTED);
				// StartGameAction kind 0 is Join. The Start button below uses kind 1 with the same
				// controls and entity.
				joinButton.action = new StartGameAction(controls, entity, (byte)0);
				// Join and Disjoin are each wrapped in a 120 by 0 padding box and stored on the
				// controls. The same wrapped boxes then become header and footer and fill the
				// button column.
				controls.joinButton = UiFactory.createPaddingBox(joinButton, 120, 0);
				Resources disjoinResources = ActionHandler.colors.newResources();
				String disjoinText = Localizer.instance.translate("Disjoin[i18n]: Disjoin");
				Button disjoinButton = new Button(disjoinResources, disjoinText, null, null);
				// Disjoin is handled by a Listener2 with code 23 on the controls, not by a
				// StartGameAction.
				disjoinButton.action = new Listener2(controls, (byte)23);
				controls.disjoinButton = UiFactory.createPaddingBox(disjoinButton, 120, 0);
				controls.header = controls.joinButton; controls.footer = controls.disjoinButton;
				// spacerA and, below, statusSpacer are empty align boxes stored on the controls.
				// The same two objects are placed in the status column, so the controls hold
				// references to those exact slots.
				controls.spacerA = UiFactory.createEmptyAlignBox();
				SessionChannel channel = (SessionChannel)controlsContext.get(SessionChannel.DEFAULT_SIGNAL);
				GameRef gameRef = new GameRef(entity);
				// The team list gets the session channel, a GameRef wrapping this entity, and the
				// flags true and false.
				controls.teamList = new ContinentSelector(channel, gameRef, true, false);
				StyleSheet waitingStyle = ActionHandler.colors.newStyle();
				StringBuilder waitingBuilder = new StringBuilder();
				// The Waiting and in Progress texts go through Builder.localizeAndAppend and come
				// back as CharSequences. The Completed and Deleted texts use a plain translate.
				CharSequence waitingText = Builder.localizeAndAppend(Localizer.instance, "Waiting[i18n]: Waiting", waitingBuilder);
				controls.waitingLabel = new Label(waitingStyle, waitingText);
				StyleSheet progressStyle = ActionHandler.colors.newStyle();
				StringBuilder progressBuilder = new StringBuilder();
				CharSequence progressText = Builder.localizeAndAppend(Localizer.instance, "inProgress[i18n]: in Progress", progressBuilder);
				controls.progressLabel = new Label(progressStyle, progressText);
				StyleSheet completedStyle = ActionHandler.colors.newStyle();
				String completedText = Localizer.instance.translate("Completed[i18n]: Completed");
				controls.completedLabel = new Label(completedStyle, completedText);
				StyleSheet deletedStyle = ActionHandler.colors.newStyle();
				String deletedText = Localizer.instance.translate("Deleted[i18n]: Deleted");
				controls.deletedLabel = new Label(deletedStyle, deletedText);
				controls.statusSpacer = UiFactory.createEmptyAlignBox();
				// Each of the eight legends gets its own get call for an AnchoredPanel under one
				// alignment key, plus a SafetyMode. NONE is used for not enrolled and status n/a;
				// MODE for enrolled, advanced and playing; MODE_NEGATIVE for eliminated;
				// MODE_POSITIVE for winner and finished.
				Defaults2 alignment = AnchoredPanel.DEFAULT_ALIGNMENT;
				AnchoredPanel notEnrolledPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode noneMode = SafetyMode.NONE;
				String notEnrolledText = Localizer.instance.translate("notEnrolled[i18n]: not enrolled");
				controls.notEnrolledLegend = new StatusLabel(notEnrolledPanel, noneMode, notEnrolledText);
				AnchoredPanel statusNAPanel = (AnchoredPanel)controlsContext.get(alignment);
				String statusNAText = Localizer.instance.translate("statusNA[i18n]: status n/a");
				controls.statusNaLegend = new StatusLabel(statusNAPanel, noneMode, statusNAText);
				AnchoredPanel enrolledPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode mode = SafetyMode.MODE;
				String enrolledText = Localizer.instance.translate("enrolled[i18n]: enrolled");
				controls.enrolledLegend = new StatusLabel(enrolledPanel, mode, enrolledText);
				AnchoredPanel advancedPanel = (AnchoredPanel)controlsContext.get(alignment);
				String advancedText = Localizer.instance.translate("advanced[i18n]: advanced");
				controls.advancedLegend = new StatusLabel(advancedPanel, mode, advancedText);
				AnchoredPanel eliminatedPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode negativeMode = SafetyMode.MODE_NEGATIVE;
				String eliminatedText = Localizer.instance.translate("eliminated[i18n]: eliminated");
				controls.eliminatedLegend = new StatusLabel(eliminatedPanel, negativeMode, eliminatedText);
				AnchoredPanel playingPanel = (AnchoredPanel)controlsContext.get(alignment);
				StringBuilder playingBuilder = new StringBuilder();
				String playingText = Formatter.format(Localizer.instance, "playing[i18n]: playing", playingBuilder, "...");
				controls.playingLegend = new StatusLabel(playingPanel, mode, playingText);
				AnchoredPanel winnerPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode positiveMode = SafetyMode.MODE_POSITIVE;
				String winnerText = Localizer.instance.translate("winner[i18n]: winner");
				controls.winnerLegend = new StatusLabel(winnerPanel, positiveMode, winnerText);
				AnchoredPanel finishedPanel = (AnchoredPanel)controlsContext.get(alignment);
				String finishedText = Localizer.instance.translate("finished[i18n]: finished");
				controls.finishedLegend = new StatusLabel(finishedPanel, positiveMode, finishedText);
				// A horizontal box with spacing 8 is the first child of the cleared list. The
				// content box and the start row follow it.
				BoxLayoutPanel statusBox = UiFactory.createHorizontalBoxSpaced(8);
				list.addChild(statusBox, false);
				// The status column is a spacer of 5, spacerA, a spacer of 3, statusSpacer, then a
				// spacer of 5. That is five items, matching the five-dot pattern.
				Element2[] statusItems = new Element2[]{UiFactory.createVerticalSpacer(5), controls.spacerA, UiFactory.createVerticalSpacer(3), controls.statusSpacer, UiFactory.createVerticalSpacer(5)};
				Object layoutDefaults = ColumnLayout.DEFAULTS;
				statusBox.addChild(new ColumnLayout(".....", statusItems, (byte)2), true);
				// Join and Disjoin are placed only when the state flag is also set. Without the
				// flag the status box holds only the status column.
				if(entity.state.config.get().isEnabled() && entity.state.flag.isSet()) {
					statusBox.addChild(UiFactory.createHorizontalSpacer(10), false);
					Element2[] buttonItems = new Element2[]{controls.joinButton, controls.disjoinButton};
					// The two buttons stack in a column filled across the width and held in a box
					// fixed at 140 wide, after a horizontal gap of 10.
					statusBox.addChild(UiFactory.createFixedWidthBox(140, UiFactory.createFillXMiddleBox(new ColumnLayout("--", buttonItems, (byte)2))), false);
				}

				// The assignment and the add happen in one expression, so contentBox names the
				// very box placed between the status box and the start row.
				list.addChild(controls.contentBox = UiFactory.createEmptyAlignBox(), false);
				Resources startResources = ActionHandler.colors.newResources();
				String startText = Localizer.instance.translate("Start[i18n]: Start");
				Button startButton = new Button(startResources, startText, null, null);
				startButton.action = new StartGameAction(controls, entity, (byte)1);
				ThemeFactory colors = ActionHandler.colors;
				// The separator is a horizontal OrientedPanel built from a brush returned by
				// BrushFactory.createScroll, which is given the theme twice. It sits above the
				// Start Early row.
				Label brush = BrushFactory.createScroll(colors, colors);
				Orientation horizontal = Orientation.HORIZONTAL;
				OrientedPanel separator = new OrientedPanel(brush, horizontal);
				StyleSheet earlyStyle = ActionHandler.colors.newStyle();
				StringBuilder earlyBuilder = new StringBuilder();
				String earlyText = Formatter.format(Localizer.instance, "StartEarly[i18n]: Start Early", earlyBuilder, ": ");
				Label earlyLabel = new Label(earlyStyle, earlyText);
				// The Start Early label is given a minimum width equal to its own preferred width,
				// so it keeps at least that width. It is aligned right, beside the Start button in
				// its 140-wide box.
				Element2[] startItems = new Element2[]{UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory.createMinWidthBox(earlyLabel.preferredWidth(), earlyLabel))), UiFactory.createFixedWidthBox(140, startButton)};
				Element2[] startRowItems = new Element2[]{separator, new ColumnLayout("-.", startItems, (byte)1)};
				// startEarlyRow is assigned and added in one expression and then copied to
				// sidebar, so both fields refer to the same row.
				list.addChild(controls.startEarlyRow = new ColumnLayout("..", startRowItems, (byte)2), false);
				controls.sidebar = controls.startEarlyRow;
				LayoutWrapper controlsBox = UiFactory.createLeftPaddingBox(12, controlsField);
				// The controls field, left-padded by 12, is added with addWeightedChild. This is
				// the one header block not added through setChildFlags.
				header.addWeightedChild(new LabeledPanel(joinView, controlsBox, (byte)1));
			}

			// feed stays null when the config is disabled. In that case the whole result and feed
			// block below is skipped and the panel shows without it.
			ThreadMessageFeed feed;
			if(entity.state.config.get().isEnabled()) {
				ListPanel listPanel = (ListPanel)context.get(ListPanel.TYPE);
				StatusHolder2 fetchTask = entity.getFetchTask();
				// The feed pairs the list panel from the context with the entity's fetch task.
				feed = new ThreadMessageFeed(listPanel, fetchTask);
			} else {
				feed = null;
			}

			if(feed != null) {
				ListPanel feedPanel = (ListPanel)feed.panel;
				BoxLayoutPanel contentPanel = feedPanel.contentPanel;
				BaseContainerView chart = feedPanel.chart;
				// When the list panel still holds a chart, the chart's content is read first,
				// because clearContent is called with null next. The chart is then removed and its
				// field set to null, and the bare content goes back into the content panel. When
				// chart is already null, the panel is used as it is.
				if(chart != null) {
					Element2 chartContent = chart.content;
					chart.clearContent((Object)null);
					contentPanel.removeChild2(feedPanel.chart);
					feedPanel.chart = null;
					contentPanel.addChild(chartContent, true);
				}

				ExtendedFsView resultView = ActionHandler.colors.getPanelStyle();
				ChartPanel2 loader = (ChartPanel2)context.getCachedFont(ChartPanel2.DEFAULT_STYLE);
				MultiplayerSetupScreen resultField = new MultiplayerSetupScreen(loader, (String)null);
				// The result field is built from the cached chart loader with a null string. It is
				// wrapped in a labeled panel and then in a 0 by 180 padding box.
				LayoutWrapper resultBox = UiFactory.createPaddingBox(new LabeledPanel(resultView, resultField, (byte)1), 0, 180);
				Element2[] toggled = new Element2[]{resultBox, feed};
				// The toggler receives resultBox and the feed both in its array and as separate
				// arguments, along with the entity. It is the only block added with the flags
				// true, true, false.
				header.setChildFlags(new VisibilityToggler(toggled, entity, resultBox, feed), true, true, false);
			}

			// The panel is shown centred on the screen, at half its width and height, using integer
			// division. For example, a 1920 x 1080 screen centres it on 960 x 540, and an odd size of
			// 1081 rounds down to 540.
			CompositeWidget screen = UiFactory.app;
			panel.showAt(screen, screen.width / 2, screen.height / 2);
		}
	}

	/**
	 * Runs the action for kind. Every case ends with a return, so no case falls through into the
	 * next one.
	 */
	@Override
	public final void refresh() {
		byte kind = this.kind;
		// The sync, list and factory keys are read into locals once. Case 0 and the default case
		// use these locals, where openGameView reads the static fields directly.
		ComponentFactory2 syncKey = ActionSync.CODEC;
		ComponentFactory3 listType = ListPanel.TYPE;
		TaskFactory factory = ResourceLegendPanel.FACTORY;
		Object payload = this.payload;
		switch(kind) {
		case 0: {
			// Case 0 takes a ready GameHandle from the GameRef. No view link, event or room lookup
			// is involved, and no new handle is created.
			GameHandle entity = ((GameRef)payload).entity;
			ResourceLegendPanel panel = (ResourceLegendPanel)MarkupText.dictionary.get(factory);
			FlexContainer header = panel.header;
			Context4 context = (Context4)panel.delegate;
			// The title comes from the handle's host instead of a room. From here on the build
			// follows openGameView step for step, so a layout change must be made in both places,
			// and in the default case, to keep the panels the same.
			String title = entity.state.formatTitle(entity.host.getTitle());
			String localizedTitle = Localizer.instance.translate(title);
			boolean competition = entity.state.config.get().isEnabled();
			OptionPanel content = panel.body;
			// The competition flag is read here and again before the join block and the feed,
			// exactly as in openGameView.
			if(competition) {
				content.title = GdxUtils.formatText("CompetitionX[i18n]: Competition: {0}", localizedTitle);
				ExtendedFsView view = ActionHandler.colors.getPanelStyle();
				StyleSheet titleStyle = ActionHandler.colors.newStyle();
				CharSequence boldTitle = MarkupText.toCharSequence("{BOLD}" + localizedTitle + "{/BOLD}");
				Label titleLabel = new Label(titleStyle, boldTitle);
				Spacer titleSpacer = UiFactory.createVerticalSpacer(3);
				StyleSheet nameStyle = ActionHandler.colors.newStyle();
				String displayName = entity.state.displayName;
				String localizedName = Localizer.instance.translate(displayName);
				Element2[] titleItems = new Element2[]{titleLabel, titleSpacer, UiFactory.createColorBox(-2130706433, new Label(nameStyle, localizedName))};
				ColumnLayout titleColumn = new ColumnLayout("...", titleItems, (byte)2);
				Spacer gap = UiFactory.createHorizontalSpacer(8);
				Element2[] headerItems = new Element2[]{titleColumn, gap, UiFactory.createLeftTopBox(new IconView(entity.state.region))};
				ComponentHandle padded = UiFactory.createPaddedBox(new ColumnLayout("-..", headerItems, (byte)1), 12, 5, 6, 8);
				header.setChildFlags(new LabeledPanel(view, padded, (byte)1), false, false, false);
				Resources detailsResources = ActionHandler.colors.newResources();
				StringBuilder detailsBuilder = new StringBuilder();
				String detailsText = Formatter.format(Localizer.instance, "Details[i18n]: Details", detailsBuilder, "...");
				Button detailsButton = new Button(detailsResources, detailsText, null, null);
				detailsButton.action = new ShowDialogAction(entity, (byte)0);
				Resources allGamesResources = ActionHandler.colors.newResources();
				String allGamesText = Localizer.instance.translate("AllGames[i18n]: All Games");
				Button allGamesButton = new Button(allGamesResources, allGamesText, null, null);
				allGamesButton.action = new ActionTask4(panel, entity, (byte)0);
				Resources allPlayersResources = ActionHandler.colors.newResources();
				String allPlayersText = Localizer.instance.translate("AllPlayers[i18n]: All Players");
				Button allPlayersButton = new Button(allPlayersResources, allPlayersText, null, null);
				allPlayersButton.action = new ShowDialogAction(entity, (byte)1);
				ExtendedFsView listingView = ActionHandler.colors.getPanelStyle();
				StyleSheet competitionStyle = ActionHandler.colors.newStyle();
				StringBuilder competitionBuilder = new StringBuilder();
				String competitionText = Formatter.format(Localizer.instance, "Competition[i18n]: Competition", competitionBuilder, ":");
				Element2[] competitionItems = new Element2[]{Builder.wrapInGroup(new Label(competitionStyle, competitionText), -2130706433, 12), UiFactory.createFixedWidthBox(140, detailsButton)};
				ColumnLayout competitionRow = new ColumnLayout("-.", competitionItems, (byte)1);
				StyleSheet gameListingStyle = ActionHandler.colors.newStyle();
				StringBuilder gameListingBuilder = new StringBuilder();
				String gameListingText = Formatter.format(Localizer.instance, "GameListing[i18n]: Game Listing", gameListingBuilder, ":");
				Element2[] gameListingItems = new Element2[]{Builder.wrapInGroup(new Label(gameListingStyle, gameListingText), -2130706433, 12), UiFactory.createFixedWidthBox(140, allGamesButton)};
				ColumnLayout gameListingRow = new ColumnLayout("-.", gameListingItems, (byte)1);
				StyleSheet userListingStyle = ActionHandler.colors.newStyle();
				StringBuilder userListingBuilder = new StringBuilder();
				String userListingText = Formatter.format(Localizer.instance, "UserListing[i18n]: User Listing", userListingBuilder, ":");
				Element2[] userListingItems = new Element2[]{Builder.wrapInGroup(new Label(userListingStyle, userListingText), -2130706433, 12), UiFactory.createFixedWidthBox(140, allPlayersButton)};
				Element2[] listingRows = new Element2[]{competitionRow, gameListingRow, new ColumnLayout("-.", userListingItems, (byte)1)};
				ColumnLayout listing = new ColumnLayout("...", listingRows, (byte)2);
				header.setChildFlags(new LabeledPanel(listingView, listing, (byte)1), false, false, false);
			} else {
				content.title = GdxUtils.formatText("GameX[i18n]: Game: {0}", localizedTitle);
				ExtendedFsView view = ActionHandler.colors.getPanelStyle();
				long tickTime = MultiplayerSetupScreen.lastTickTime;
				GameSetupPanel card = (GameSetupPanel)context.getCachedFont(GameSetupPanel.DEFAULT_LAYOUT);
				MultiplayerSetupScreen cardField = new MultiplayerSetupScreen(card, entity);
				header.setChildFlags(new LabeledPanel(view, cardField, (byte)1), false, false, false);
			}

			long tickTime = MultiplayerSetupScreen.lastTickTime;
			// The sync target is fetched under the local syncKey, which holds the same
			// ActionSync.CODEC value used in openGameView.
			ActionSync syncTarget = (ActionSync)context.getCachedFont(syncKey);
			MultiplayerSetupScreen syncField = new MultiplayerSetupScreen(syncTarget, (byte)26);
			syncTarget.refresh(entity);
			header.setChildFlags(syncField, false, false, false);
			if(entity.state.config.get().isEnabled()) {
				ExtendedFsView joinView = ActionHandler.colors.getPanelStyle();
				// The JoinPanel is fetched and filled exactly as in openGameView: its fields are
				// overwritten and its layout is cleared before the rows are rebuilt.
				JoinPanel controls = (JoinPanel)context.getCachedFont(JoinPanel.TYPE);
				NetworkComponentsProvider clientState = ClientState.session;
				MultiplayerSetupScreen controlsField = new MultiplayerSetupScreen(controls, (byte)24);
				Context4 controlsContext = (Context4)controls.resolver;
				controls.provider = clientState;
				controls.gameHandle = entity;
				controls.network = controls.provider; controls.handle = controls.gameHandle;
				BoxLayoutPanel list = controls.layout;
				list.removeAllChildren();
				Resources joinResources = ActionHandler.colors.newResources();
				String joinText = Localizer.instance.translate("Join[i18n]: Join");
				Button joinButton = new Button(joinResources, joinText, null, null);
				joinButton.setState(Enabled.ENABLED_HIGHLIGHTED);
				joinButton.action = new StartGameAction(controls, entity, (byte)0);
				controls.joinButton = UiFactory.createPaddingBox(joinButton, 120, 0);
				Resources disjoinResources = ActionHandler.colors.newResources();
				String disjoinText = Localizer.instance.translate("Disjoin[i18n]: Disjoin");
				Button disjoinButton = new Button(disjoinResources, disjoinText, null, null);
				disjoinButton.action = new Listener2(controls, (byte)23);
				controls.disjoinButton = UiFactory.createPaddingBox(disjoinButton, 120, 0);
				controls.header = controls.joinButton; controls.footer = controls.disjoinButton;
				controls.spacerA = UiFactory.createEmptyAlignBox();
				// This case fetches the channel with getCachedFont on the controls context, where
				// openGameView calls get with the same key. The default case matches this case.
				SessionChannel channel = (SessionChannel)controlsContext.getCachedFont(SessionChannel.DEFAULT_SIGNAL);
				GameRef gameRef = new GameRef(entity);
				controls.teamList = new ContinentSelector(channel, gameRef, true, false);
				StyleSheet waitingStyle = ActionHandler.colors.newStyle();
				StringBuilder waitingBuilder = new StringBuilder();
				CharSequence waitingText = Builder.localizeAndAppend(Localizer.instance, "Waiting[i18n]: Waiting", waitingBuilder);
				controls.waitingLabel = new Label(waitingStyle, waitingText);
				StyleSheet progressStyle = ActionHandler.colors.newStyle();
				StringBuilder progressBuilder = new StringBuilder();
				CharSequence progressText = Builder.localizeAndAppend(Localizer.instance, "inProgress[i18n]: in Progress", progressBuilder);
				controls.progressLabel = new Label(progressStyle, progressText);
				StyleSheet completedStyle = ActionHandler.colors.newStyle();
				String completedText = Localizer.instance.translate("Completed[i18n]: Completed");
				controls.completedLabel = new Label(completedStyle, completedText);
				StyleSheet deletedStyle = ActionHandler.colors.newStyle();
				String deletedText = Localizer.instance.translate("Deleted[i18n]: Deleted");
				controls.deletedLabel = new Label(deletedStyle, deletedText);
				controls.statusSpacer = UiFactory.createEmptyAlignBox();
				Defaults2 alignment = AnchoredPanel.DEFAULT_ALIGNMENT;
				AnchoredPanel notEnrolledPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode noneMode = SafetyMode.NONE;
				String notEnrolledText = Localizer.instance.translate("notEnrolled[i18n]: not enrolled");
				controls.notEnrolledLegend = new StatusLabel(notEnrolledPanel, noneMode, notEnrolledText);
				AnchoredPanel statusNAPanel = (AnchoredPanel)controlsContext.get(alignment);
				String statusNAText = Localizer.instance.translate("statusNA[i18n]: status n/a");
				controls.statusNaLegend = new StatusLabel(statusNAPanel, noneMode, statusNAText);
				AnchoredPanel enrolledPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode mode = SafetyMode.MODE;
				String enrolledText = Localizer.instance.translate("enrolled[i18n]: enrolled");
				controls.enrolledLegend = new StatusLabel(enrolledPanel, mode, enrolledText);
				AnchoredPanel advancedPanel = (AnchoredPanel)controlsContext.get(alignment);
				String advancedText = Localizer.instance.translate("advanced[i18n]: advanced");
				controls.advancedLegend = new StatusLabel(advancedPanel, mode, advancedText);
				AnchoredPanel eliminatedPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode negativeMode = SafetyMode.MODE_NEGATIVE;
				String eliminatedText = Localizer.instance.translate("eliminated[i18n]: eliminated");
				controls.eliminatedLegend = new StatusLabel(eliminatedPanel, negativeMode, eliminatedText);
				AnchoredPanel playingPanel = (AnchoredPanel)controlsContext.get(alignment);
				StringBuilder playingBuilder = new StringBuilder();
				String playingText = Formatter.format(Localizer.instance, "playing[i18n]: playing", playingBuilder, "...");
				controls.playingLegend = new StatusLabel(playingPanel, mode, playingText);
				AnchoredPanel winnerPanel = (AnchoredPanel)controlsContext.get(alignment);
				SafetyMode positiveMode = SafetyMode.MODE_POSITIVE;
				String winnerText = Localizer.instance.translate("winner[i18n]: winner");
				controls.winnerLegend = new StatusLabel(winnerPanel, positiveMode, winnerText);
				AnchoredPanel finishedPanel = (AnchoredPanel)controlsContext.get(alignment);
				String finishedText = Localizer.instance.translate("finished[i18n]: finished");
				controls.finishedLegend = new StatusLabel(finishedPanel, positiveMode, finishedText);
				BoxLayoutPanel statusBox = UiFactory.createHorizontalBoxSpaced(8);
				list.addChild(statusBox, false);
				Element2[] statusItems = new Element2[]{UiFactory.createVerticalSpacer(5), controls.spacerA, UiFactory.createVerticalSpacer(3), controls.statusSpacer, UiFactory.createVerticalSpacer(5)};
				Object layoutDefaults = ColumnLayout.DEFAULTS;
				statusBox.addChild(new ColumnLayout(".....", statusItems, (byte)2), true);
				// As in openGameView, the Join and Disjoin column is added only when the state
				// flag is set as well as the config.
				if(entity.state.config.get().isEnabled() && entity.state.flag.isSet()) {
					statusBox.addChild(UiFactory.createHorizontalSpacer(10), false);
					Element2[] buttonItems = new Element2[]{controls.joinButton, controls.disjoinButton};
					statusBox.addChild(UiFactory.createFixedWidthBox(140, UiFactory.createFillXMiddleBox(new ColumnLayout("--", buttonItems, (byte)2))), false);
				}

				list.addChild(controls.contentBox = UiFactory.createEmptyAlignBox(), false);
				Resources startResources = ActionHandler.colors.newResources();
				String startText = Localizer.instance.translate("Start[i18n]: Start");
				Button startButton = new Button(startResources, startText, null, null);
				startButton.action = new StartGameAction(controls, entity, (byte)1);
				ThemeFactory colors = ActionHandler.colors;
				Label brush = BrushFactory.createScroll(colors, colors);
				Orientation horizontal = Orientation.HORIZONTAL;
				OrientedPanel separator = new OrientedPanel(brush, horizontal);
				StyleSheet earlyStyle = ActionHandler.colors.newStyle();
				StringBuilder earlyBuilder = new StringBuilder();
				String earlyText = Formatter.format(Localizer.instance, "StartEarly[i18n]: Start Early", earlyBuilder, ": ");
				Label earlyLabel = new Label(earlyStyle, earlyText);
				Element2[] startItems = new Element2[]{UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory.createMinWidthBox(earlyLabel.preferredWidth(), earlyLabel))), UiFactory.createFixedWidthBox(140, startButton)};
				Element2[] startRowItems = new Element2[]{separator, new ColumnLayout("-.", startItems, (byte)1)};
				list.addChild(controls.startEarlyRow = new ColumnLayout("..", startRowItems, (byte)2), false);
				controls.sidebar = controls.startEarlyRow;
				LayoutWrapper controlsBox = UiFactory.createLeftPaddingBox(12, controlsField);
				header.addWeightedChild(new LabeledPanel(joinView, controlsBox, (byte)1));
			}

			ThreadMessageFeed feed;
			if(entity.state.config.get().isEnabled()) {
				// The list panel comes from the context under the local listType key, which is the
				// same ListPanel.TYPE value openGameView uses.
				ListPanel listPanel = (ListPanel)context.get(listType);
				StatusHolder2 fetchTask = entity.getFetchTask();
				feed = new ThreadMessageFeed(listPanel, fetchTask);
			} else {
				feed = null;
			}

			if(feed != null) {
				ListPanel feedPanel = (ListPanel)feed.panel;
				BoxLayoutPanel contentPanel = feedPanel.contentPanel;
				BaseContainerView chart = feedPanel.chart;
				// The chart is unwrapped in the same order as in openGameView: the content is
				// read, the chart cleared, the chart removed and its field set to null, then the
				// content re-added.
				if(chart != null) {
					Element2 chartContent = chart.content;
					chart.clearContent((Object)null);
					contentPanel.removeChild2(feedPanel.chart);
					feedPanel.chart = null;
					contentPanel.addChild(chartContent, true);
				}

				ExtendedFsView resultView = ActionHandler.colors.getPanelStyle();
				ChartPanel2 loader = (ChartPanel2)context.getCachedFont(ChartPanel2.DEFAULT_STYLE);
				MultiplayerSetupScreen resultField = new MultiplayerSetupScreen(loader, (String)null);
				LayoutWrapper resultBox = UiFactory.createPaddingBox(new LabeledPanel(resultView, resultField, (byte)1), 0, 180);
				Element2[] toggled = new Element2[]{resultBox, feed};
				header.setChildFlags(new VisibilityToggler(toggled, entity, resultBox, feed), true, true, false);
			}

			CompositeWidget screen = UiFactory.app;
			// The panel is centred at half the screen size with integer division, the same as in
			// openGameView.
			panel.showAt(screen, screen.width / 2, screen.height / 2);
			return;
		}
		// Cases 1 and 2 differ only in the depth of the owner chain. Case 1 passes through two
		// SwitchCallback owners before reaching the PlayTransition controller; case 2 passes
		// through one.
		case 1: {
			TaggedHolder holder = (TaggedHolder)payload;
			NavigationController navigation = ((PlayTransition)((SwitchCallback)((SwitchCallback)holder.second).owner).owner).controller;
			// The holder's first slot holds the requester and its second slot starts the owner
			// chain. Casting either to the wrong type throws here.
			PurchaseRequester requester = (PurchaseRequester)holder.first;
			StateBase screen = navigation.currentScreen();
			// The map setup load is dispatched only when a current screen exists. refreshCurrent
			// runs in both cases.
			if(screen != null) {
				// The requester is wrapped in a MapSetupTask, which is wrapped in a LoadState and
				// handed to the screen's dispatch.
				MapSetupTask task = new MapSetupTask(requester);
				screen.dispatch(new LoadState(task));
			}

			ScreenCommand.refreshCurrent();
			return;
		}
		case 2: {
			TaggedHolder holder = (TaggedHolder)payload;
			// Same steps as case 1, reached with one fewer SwitchCallback hop.
			NavigationController navigation = ((PlayTransition)((SwitchCallback)holder.second).owner).controller;
			PurchaseRequester requester = (PurchaseRequester)holder.first;
			StateBase screen = navigation.currentScreen();
			if(screen != null) {
				MapSetupTask task = new MapSetupTask(requester);
				screen.dispatch(new LoadState(task));
			}

			ScreenCommand.refreshCurrent();
			return;
		}
		case 3: {
			ActionHandler11 holder = (ActionHandler11)payload;
			// The holder's target must be a ContentHolder, whose handler in turn targets the
			// DetailsPanel that owns the overlay. The holder's payload must be the selected
			// SortableEntry2.
			ActionHandler7 handler = ((ContentHolder)holder.target).target;
			SortableEntry2 entry = (SortableEntry2)holder.payload;
			EventBuilder overlay = ((DetailsPanel)handler.target).overlay;
			// Two null checks guard this path: with no overlay, or no dispatcher on the picker's
			// payload, the case returns without doing anything.
			if(overlay != null) {
				CallbackDispatcher2 dispatcher = (CallbackDispatcher2)((ResourceListPanel)overlay.autoMetadata).pickerHolder.picker.payload;
				if(dispatcher != null) {
					MenuScreen screen = (MenuScreen)dispatcher.delegate;
					FileNode value = entry.key;
					// The tutorial task gets the entry's key as its payload before it is wrapped.
					// It is sent with notifyAction, not with the dispatch call used in cases 1 and
					// 2.
					TutorialTask task = new TutorialTask();
					task.payload = value;
					screen.notifyAction(new LoadState(task));
				}
			}
			return;
		}
		case 4: {
			MultiActionCallback widgetEvent = (MultiActionCallback)payload;
			// The payload's secondary side must be a TaskRunner3 that leads to the widget. Its
			// primary side is the IdentifiedEntry that gets forwarded.
			RoundStatusWidget widget = ((TaskRunner3)widgetEvent.secondary).context;
			// Forwards the entry together with the widget's own session through the view link.
			widget.viewLink.dispatchEvent(widget.session, (IdentifiedEntry)widgetEvent.primary);
			return;
		}
		case 5:
			// Delegates to openGameView, which reads the payload as a MultiListener2, not as the
			// GameRef case 0 uses.
			this.openGameView();
			return;
		case 6: {
			RoundStatusWidget widget = ((TaskRunner3)((RankingHelpHandler)payload).target).context;
			// Same forwarding as case 4, but it sends the widget's own roundInfo instead of an
			// entry taken from the payload.
			widget.viewLink.dispatchEvent(widget.session, widget.roundInfo);
			return;
		}
		default: {
			// Any kind outside 0 to 6 lands here. The payload must be a RankingHelpHandler whose
			// target is a TaskRunner3.
			TaskRunner3 holder = (TaskRunner3)((RankingHelpHandler)payload).target;
			// An enabled session config builds and shows the panel inline, in the same way as
			// openGameView. A disabled one skips the panel and starts a load instead.
			if(holder.context.session.config.get().isEnabled()) {
				RoundStatusWidget widget = holder.context;
				MultiListener2 viewLink = widget.viewLink;
				ProgressTracker2 session = widget.session;
				EventBuilder event = ((EventHolder)viewLink.target).event;
				// A null event ends this case with nothing built, just as in openGameView.
				if(event != null) {
					PlayRoomController room = ((ItemStore)event.transportName).scene;
					// A new handle is built from the room and the session on each run, matching
					// openGameView.
					GameHandle entity = new GameHandle(room, session);
					ResourceLegendPanel panel = (ResourceLegendPanel)MarkupText.dictionary.get(factory);
					FlexContainer header = panel.header;
					Context4 context = (Context4)panel.delegate;
					String title = entity.state.formatTitle(room.getTitle());
					String localizedTitle = Localizer.instance.translate(title);
					boolean competition = entity.state.config.get().isEnabled();
					OptionPanel content = panel.body;
					if(competition) {
						content.title = GdxUtils.formatText("CompetitionX[i18n]: Competition: {0}", localizedTitle);
						ExtendedFsView view = ActionHandler.colors.getPanelStyle();
						StyleSheet titleStyle = ActionHandler.colors.newStyle();
						CharSequence boldTitle = MarkupText.toCharSequence("{BOLD}" + localizedTitle + "{/BOLD}");
						Label titleLabel = new Label(titleStyle, boldTitle);
						Spacer titleSpacer = UiFactory.createVerticalSpacer(3);
						StyleSheet nameStyle = ActionHandler.colors.newStyle();
						String displayName = entity.state.displayName;
						String localizedName = Localizer.instance.translate(displayName);
						Element2[] titleItems = new Element2[]{titleLabel, titleSpacer, UiFactory.createColorBox(-2130706433, new Label(nameStyle, localizedName))};
						ColumnLayout titleColumn = new ColumnLayout("...", titleItems, (byte)2);
						Spacer gap = UiFactory.createHorizontalSpacer(8);
						Element2[] headerItems = new Element2[]{titleColumn, gap, UiFactory.createLeftTopBox(new IconView(entity.state.region))};
						ComponentHandle padded = UiFactory.createPaddedBox(new ColumnLayout("-..", headerItems, (byte)1), 12, 5, 6, 8);
						header.setChildFlags(new LabeledPanel(view, padded, (byte)1), false, false, false);
						Resources detailsResources = ActionHandler.colors.newResources();
						StringBuilder detailsBuilder = new StringBuilder();
						String detailsText = Formatter.format(Localizer.instance, "Details[i18n]: Details", detailsBuilder, "...");
						Button detailsButton = new Button(detailsResources, detailsText, null, null);
						detailsButton.action = new ShowDialogAction(entity, (byte)0);
						Resources allGamesResources = ActionHandler.colors.newResources();
						String allGamesText = Localizer.instance.translate("AllGames[i18n]: All Games");
						Button allGamesButton = new Button(allGamesResources, allGamesText, null, null);
						allGamesButton.action = new ActionTask4(panel, entity, (byte)0);
						Resources allPlayersResources = ActionHandler.colors.newResources();
						String allPlayersText = Localizer.instance.translate("AllPlayers[i18n]: All Players");
						Button allPlayersButton = new Button(allPlayersResources, allPlayersText, null, null);
						allPlayersButton.action = new ShowDialogAction(entity, (byte)1);
						ExtendedFsView listingView = ActionHandler.colors.getPanelStyle();
						StyleSheet competitionStyle = ActionHandler.colors.newStyle();
						StringBuilder competitionBuilder = new StringBuilder();
						String competitionText = Formatter.format(Localizer.instance, "Competition[i18n]: Competition", competitionBuilder, ":");
						Element2[] competitionItems = new Element2[]{Builder.wrapInGroup(new Label(competitionStyle, competitionText), -2130706433, 12), UiFactory.createFixedWidthBox(140, detailsButton)};
						ColumnLayout competitionRow = new ColumnLayout("-.", competitionItems, (byte)1);
						StyleSheet gameListingStyle = ActionHandler.colors.newStyle();
						StringBuilder gameListingBuilder = new StringBuilder();
						String gameListingText = Formatter.format(Localizer.instance, "GameListing[i18n]: Game Listing", gameListingBuilder, ":");
						Element2[] gameListingItems = new Element2[]{Builder.wrapInGroup(new Label(gameListingStyle, gameListingText), -2130706433, 12), UiFactory.createFixedWidthBox(140, allGamesButton)};
						ColumnLayout gameListingRow = new ColumnLayout("-.", gameListingItems, (byte)1);
						StyleSheet userListingStyle = ActionHandler.colors.newStyle();
						StringBuilder userListingBuilder = new StringBuilder();
						String userListingText = Formatter.format(Localizer.instance, "UserListing[i18n]: User Listing", userListingBuilder, ":");
						Element2[] userListingItems = new Element2[]{Builder.wrapInGroup(new Label(userListingStyle, userListingText), -2130706433, 12), UiFactory.createFixedWidthBox(140, allPlayersButton)};
						Element2[] listingRows = new Element2[]{competitionRow, gameListingRow, new ColumnLayout("-.", userListingItems, (byte)1)};
						ColumnLayout listing = new ColumnLayout("...", listingRows, (byte)2);
						header.setChildFlags(new LabeledPanel(listingView, listing, (byte)1), false, false, false);
					} else {
						content.title = GdxUtils.formatText("GameX[i18n]: Game: {0}", localizedTitle);
						ExtendedFsView view = ActionHandler.colors.getPanelStyle();
						long tickTime = MultiplayerSetupScreen.lastTickTime;
						GameSetupPanel card = (GameSetupPanel)context.getCachedFont(GameSetupPanel.DEFAULT_LAYOUT);
						MultiplayerSetupScreen cardField = new MultiplayerSetupScreen(card, entity);
						header.setChildFlags(new LabeledPanel(view, cardField, (byte)1), false, false, false);
					}

					long tickTime = MultiplayerSetupScreen.lastTickTime;
					// From here the sync field, the join controls, the feed and the centring
					// repeat case 0, using the same local keys.
					ActionSync syncTarget = (ActionSync)context.getCachedFont(syncKey);
					MultiplayerSetupScreen syncField = new MultiplayerSetupScreen(syncTarget, (byte)26);
					syncTarget.refresh(entity);
					header.setChildFlags(syncField, false, false, false);
					if(entity.state.config.get().isEnabled()) {
						ExtendedFsView joinView = ActionHandler.colors.getPanelStyle();
						JoinPanel controls = (JoinPanel)context.getCachedFont(JoinPanel.TYPE);
						NetworkComponentsProvider clientState = ClientState.session;
						MultiplayerSetupScreen controlsField = new MultiplayerSetupScreen(controls, (byte)24);
						Context4 controlsContext = (Context4)controls.resolver;
						controls.provider = clientState;
						controls.gameHandle = entity;
						controls.network = controls.provider; controls.handle = controls.gameHandle;
						BoxLayoutPanel list = controls.layout;
						list.removeAllChildren();
						Resources joinResources = ActionHandler.colors.newResources();
						String joinText = Localizer.instance.translate("Join[i18n]: Join");
						Button joinButton = new Button(joinResources, joinText, null, null);
						joinButton.setState(Enabled.ENABLED_HIGHLIGHTED);
						joinButton.action = new StartGameAction(controls, entity, (byte)0);
						controls.joinButton = UiFactory.createPaddingBox(joinButton, 120, 0);
						Resources disjoinResources = ActionHandler.colors.newResources();
						String disjoinText = Localizer.instance.translate("Disjoin[i18n]: Disjoin");
						Button disjoinButton = new Button(disjoinResources, disjoinText, null, null);
						disjoinButton.action = new Listener2(controls, (byte)23);
						controls.disjoinButton = UiFactory.createPaddingBox(disjoinButton, 120, 0);
						controls.header = controls.joinButton; controls.footer = controls.disjoinButton;
						controls.spacerA = UiFactory.createEmptyAlignBox();
						// The channel is fetched with getCachedFont, matching case 0 rather than
						// openGameView.
						SessionChannel channel = (SessionChannel)controlsContext.getCachedFont(SessionChannel.DEFAULT_SIGNAL);
						GameRef gameRef = new GameRef(entity);
						controls.teamList = new ContinentSelector(channel, gameRef, true, false);
						StyleSheet waitingStyle = ActionHandler.colors.newStyle();
						StringBuilder waitingBuilder = new StringBuilder();
						CharSequence waitingText = Builder.localizeAndAppend(Localizer.instance, "Waiting[i18n]: Waiting", waitingBuilder);
						controls.waitingLabel = new Label(waitingStyle, waitingText);
						StyleSheet progressStyle = ActionHandler.colors.newStyle();
						StringBuilder progressBuilder = new StringBuilder();
						CharSequence progressText = Builder.localizeAndAppend(Localizer.instance, "inProgress[i18n]: in Progress", progressBuilder);
						controls.progressLabel = new Label(progressStyle, progressText);
						StyleSheet completedStyle = ActionHandler.colors.newStyle();
						String completedText = Localizer.instance.translate("Completed[i18n]: Completed");
						controls.completedLabel = new Label(completedStyle, completedText);
						StyleSheet deletedStyle = ActionHandler.colors.newStyle();
						String deletedText = Localizer.instance.translate("Deleted[i18n]: Deleted");
						controls.deletedLabel = new Label(deletedStyle, deletedText);
						controls.statusSpacer = UiFactory.createEmptyAlignBox();
						Defaults2 alignment = AnchoredPanel.DEFAULT_ALIGNMENT;
						AnchoredPanel notEnrolledPanel = (AnchoredPanel)controlsContext.get(alignment);
						SafetyMode noneMode = SafetyMode.NONE;
						String notEnrolledText = Localizer.instance.translate("notEnrolled[i18n]: not enrolled");
						controls.notEnrolledLegend = new StatusLabel(notEnrolledPanel, noneMode, notEnrolledText);
						AnchoredPanel statusNAPanel = (AnchoredPanel)controlsContext.get(alignment);
						String statusNAText = Localizer.instance.translate("statusNA[i18n]: status n/a");
						controls.statusNaLegend = new StatusLabel(statusNAPanel, noneMode, statusNAText);
						AnchoredPanel enrolledPanel = (AnchoredPanel)controlsContext.get(alignment);
						SafetyMode mode = SafetyMode.MODE;
						String enrolledText = Localizer.instance.translate("enrolled[i18n]: enrolled");
						controls.enrolledLegend = new StatusLabel(enrolledPanel, mode, enrolledText);
						AnchoredPanel advancedPanel = (AnchoredPanel)controlsContext.get(alignment);
						String advancedText = Localizer.instance.translate("advanced[i18n]: advanced");
						controls.advancedLegend = new StatusLabel(advancedPanel, mode, advancedText);
						AnchoredPanel eliminatedPanel = (AnchoredPanel)controlsContext.get(alignment);
						SafetyMode negativeMode = SafetyMode.MODE_NEGATIVE;
						String eliminatedText = Localizer.instance.translate("eliminated[i18n]: eliminated");
						controls.eliminatedLegend = new StatusLabel(eliminatedPanel, negativeMode, eliminatedText);
						AnchoredPanel playingPanel = (AnchoredPanel)controlsContext.get(alignment);
						StringBuilder playingBuilder = new StringBuilder();
						String playingText = Formatter.format(Localizer.instance, "playing[i18n]: playing", playingBuilder, "...");
						controls.playingLegend = new StatusLabel(playingPanel, mode, playingText);
						AnchoredPanel winnerPanel = (AnchoredPanel)controlsContext.get(alignment);
						SafetyMode positiveMode = SafetyMode.MODE_POSITIVE;
						String winnerText = Localizer.instance.translate("winner[i18n]: winner");
						controls.winnerLegend = new StatusLabel(winnerPanel, positiveMode, winnerText);
						AnchoredPanel finishedPanel = (AnchoredPanel)controlsContext.get(alignment);
						String finishedText = Localizer.instance.translate("finished[i18n]: finished");
						controls.finishedLegend = new StatusLabel(finishedPanel, positiveMode, finishedText);
						BoxLayoutPanel statusBox = UiFactory.createHorizontalBoxSpaced(8);
						list.addChild(statusBox, false);
						Element2[] statusItems = new Element2[]{UiFactory.createVerticalSpacer(5), controls.spacerA, UiFactory.createVerticalSpacer(3), controls.statusSpacer, UiFactory.createVerticalSpacer(5)};
						Object layoutDefaults = ColumnLayout.DEFAULTS;
						statusBox.addChild(new ColumnLayout(".....", statusItems, (byte)2), true);
						// The button column again depends on the state flag as well as the config.
						if(entity.state.config.get().isEnabled() && entity.state.flag.isSet()) {
							statusBox.addChild(UiFactory.createHorizontalSpacer(10), false);
							Element2[] buttonItems = new Element2[]{controls.joinButton, controls.disjoinButton};
							statusBox.addChild(UiFactory.createFixedWidthBox(140, UiFactory.createFillXMiddleBox(new ColumnLayout("--", buttonItems, (byte)2))), false);
						}

						list.addChild(controls.contentBox = UiFactory.createEmptyAlignBox(), false);
						Resources startResources = ActionHandler.colors.newResources();
						String startText = Localizer.instance.translate("Start[i18n]: Start");
						Button startButton = new Button(startResources, startText, null, null);
						startButton.action = new StartGameAction(controls, entity, (byte)1);
						ThemeFactory colors = ActionHandler.colors;
						Label brush = BrushFactory.createScroll(colors, colors);
						Orientation horizontal = Orientation.HORIZONTAL;
						OrientedPanel separator = new OrientedPanel(brush, horizontal);
						StyleSheet earlyStyle = ActionHandler.colors.newStyle();
						StringBuilder earlyBuilder = new StringBuilder();
						String earlyText = Formatter.format(Localizer.instance, "StartEarly[i18n]: Start Early", earlyBuilder, ": ");
						Label earlyLabel = new Label(earlyStyle, earlyText);
						Element2[] startItems = new Element2[]{UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory.createMinWidthBox(earlyLabel.preferredWidth(), earlyLabel))), UiFactory.createFixedWidthBox(140, startButton)};
						Element2[] startRowItems = new Element2[]{separator, new ColumnLayout("-.", startItems, (byte)1)};
						list.addChild(controls.startEarlyRow = new ColumnLayout("..", startRowItems, (byte)2), false);
						controls.sidebar = controls.startEarlyRow;
						LayoutWrapper controlsBox = UiFactory.createLeftPaddingBox(12, controlsField);
						header.addWeightedChild(new LabeledPanel(joinView, controlsBox, (byte)1));
					}

					ThreadMessageFeed feed;
					if(entity.state.config.get().isEnabled()) {
						// The list panel comes from the context under the local listType key, the
						// same as in case 0.
						ListPanel listPanel = (ListPanel)context.get(listType);
						StatusHolder2 fetchTask = entity.getFetchTask();
						feed = new ThreadMessageFeed(listPanel, fetchTask);
					} else {
						feed = null;
					}

					if(feed != null) {
						ListPanel feedPanel = (ListPanel)feed.panel;
						BoxLayoutPanel contentPanel = feedPanel.contentPanel;
						BaseContainerView chart = feedPanel.chart;
						if(chart != null) {
							Element2 chartContent = chart.content;
							chart.clearContent((Object)null);
							contentPanel.removeChild2(feedPanel.chart);
							feedPanel.chart = null;
							contentPanel.addChild(chartContent, true);
						}

						ExtendedFsView resultView = ActionHandler.colors.getPanelStyle();
						ChartPanel2 loader = (ChartPanel2)context.getCachedFont(ChartPanel2.DEFAULT_STYLE);
						MultiplayerSetupScreen resultField = new MultiplayerSetupScreen(loader, (String)null);
						LayoutWrapper resultBox = UiFactory.createPaddingBox(new LabeledPanel(resultView, resultField, (byte)1), 0, 180);
						Element2[] toggled = new Element2[]{resultBox, feed};
						header.setChildFlags(new VisibilityToggler(toggled, entity, resultBox, feed), true, true, false);
					}

					CompositeWidget screen = UiFactory.app;
					// Shown centred at half the screen width and height, with integer division.
					panel.showAt(screen, screen.width / 2, screen.height / 2);
				}
			} else {
				StringBuilder builder = new StringBuilder();
				// formatFlagged takes the loading key, a fresh builder, "..." and false, and
				// returns a StatusMessage, not a String. That message is handed to the Host.
				StatusMessage loading = Formatter.formatFlagged(Localizer.instance, "loading[i18n]: loading", builder, "...", false);
				PlayRoomController room = holder.target;
				// The room comes from the holder's own target, not from a view link event. No
				// event check is needed on this path.
				ProgressTracker2 session = holder.context.session;
				// A fresh GameHandle is used only for this load. Its result reaches this task
				// through the Host and does not come back here.
				new GameHandle(room, session).load(new Host(this, loading, (byte)26));
			}
			// Both branches of the default case reach this return, including the path where the
			// event was null and nothing happened.
			return;
		}
		}
	}
}
