/*
 * Builds a matchmaking bar with invite and info buttons, a message and two drop-downs.
 * joinSelected sends a join request to Matchmaker. The first drop-down lists one entry per
 * selectorOptions pair, and its selected index picks that pair's user type; the second indexes
 * lobby.entries. joinSelected disables every control and shows a loading label while the kind-15
 * DispatchCallback waits for the reply.
 */
package unnamed;

public final class MatchmakingScreen extends BaseSession {

	public MatchmakingScreen(IconLinkResolver yy) {
		super(yy, (byte) 9);

		peerList = new SelectBox(AppContext.instance.selectBoxStyle(), 8);
		peerList.clearItems();
		peerList.popupController = new DeferredTask(this, (byte) 0);

		// Items follow selectorOptions order, so an item's index is also the pair index that
		// joinSelected reads.
		for (int i = 0; i < selectorOptions.length; i++) {
			peerList.addItem(Localizer.translateText(LogSettings.logger.translate(
							(String) selectorOptions[i].second)), null, null);
		}

		// Starts empty; joinSelected indexes lobby.entries by its selection, so the two must stay
		// aligned.
		clanList = new SelectBox(AppContext.instance.selectBoxStyle(), 8);
		clanList.clearItems();
		clanList.popupController = new DeferredTask(this, (byte) 1);

		SelectionPanel style = AppContext.instance.textStyle();
		style.painter = AppContext.instance.font();
		CharSequence se = Localizer.translateText(AppContext.
				select(StringUtils.lines(Dialogs.MESSAGE), 100L));
		DynamicLabel message = new DynamicLabel(this, style, se, (byte) 9);

		inviteButton = new Button(AppContext.instance.buttonStyle(), null, new ScaledImageDrawable(UiFactory.glyph('\u21e9', 16, 16),
				0xffc0c0c0), null);
		inviteButton.action = new DeferredAction5(this, (byte) 3);

		Button info = new Button(AppContext.instance.buttonStyle(), null, new ScaledImageDrawable(
				UiFactory.glyph('i', 16, 16), 0xffc0c0c0), null);
		info.action = new QuitAction((byte) 17);

		loadingPanel = UiFactory.createVerticalBoxSpaced(2);
		loadingLabel = new TextLabel4(Styles.labelStyle(AppContext.instance, AppContext.instance),
				Formatter.translateWithSuffix(LogSettings.logger, "loading[i18n]: loading", new StringBuilder(), "..."));

		// When GameContext is not available, the invite button's slot holds an empty widget
		// instead.
		root.add(new ColumnLayout("..-....", new Content[] {
				UiFactory.fixed(50, !GameContext.current().isAvailable() ? UiFactory.empty() : inviteButton),
				UiFactory.fixed(50, info),
				UiFactory.empty(), UiFactory.fill(UiFactory.tinted(0x80ffffff, message)), UiFactory.space(5),
				UiFactory.sized(peerList, 160, 0),
				UiFactory.sized(clanList, 200, 0) }, (byte) 1), false);

		root.add(new OrientedPanel(Orientation.HORIZONTAL), false);
		// The loading panel stays empty until joinSelected fills it with the label.
		root.add(loadingPanel, true);
	}

	@Override
	public final Content getRootView() {
		return root;
	}

	public final void joinSelected() {
		// All three controls are disabled before the request, and the loading label replaces the
		// panel's content.
		Enabled d = Enabled.DISABLED;
		peerList.setState(d);
		clanList.setState(d);
		inviteButton.setState(d);
		loadingPanel.removeAll();
		loadingPanel.add(loadingLabel, true);
		// This needs a valid selection in both lists and a non-null lobby.
		UserType redCrossIcon = (UserType) selectorOptions[peerList.selectedIndex].first;
		SmallInt x1 = lobby.entries.get(clanList.selectedIndex);
		Matchmaker.join(new DispatchCallback(this, (byte) 15), queueHandle, x1, redCrossIcon);
	}

	public LobbyState state;
	public MatchTypeResolver lobby;
	public final BoxLayoutPanel root = UiFactory.createVerticalBoxSpaced(2);
	/** The root view as the load callbacks read it: it has content only while the screen is shown. */
	public final BoxLayoutPanel contentState = root;
	public final SelectBox peerList;
	public final SelectBox clanList;
	public final Button inviteButton;
	public final BoxLayoutPanel loadingPanel;
	public final TextLabel4 loadingLabel;
	public Router queueHandle;
	public PlayerKickHandler settings;

	/**
	 * Each pair holds a user type first and a label key second; their order sets the peer list's
	 * items.
	 */
	public static final Pair[] selectorOptions = { new Pair(GameRules.PEER, LabelFormatter.PEER_LABEL),
			new Pair(GameRules.CLAN, LabelFormatter.CLAN_LABEL),
			new Pair(GameRules.UNIT, LabelFormatter.UNIT_LABEL) };
}
