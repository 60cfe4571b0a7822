package unnamed;

/**
 * The Multiplayer screen's own entry (MenuScreen kind 9, made with kind 0): New Game, as Single
 * Player's (MenuItem kind 0), whose setup creates the game online. Its config is named and allows
 * the forms that the online options offer (GameConfig.addCompetitionType), so the setup shows them
 * and hands the game to its listener, which creates it in the least filled of the lair's rooms
 * (CallbackDispatcher2.update over the rooms that the lair loads meanwhile).
 */
public final class MultiplayerEntry extends TabButton {
	public final byte kind;
	public final MenuScreen owner;

	public MultiplayerEntry(MenuScreen owner, byte kind) {
		super("NewGame[i18n]: New Game", -986896, false, 7);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void activate() {
		// as the first commit's entry to online play (Dispatcher.execute3): no game without a logged in account
		if (((NetworkInitializer) App.session.appContext).peerStore.profile == null) {
			Dialogs.showErrorPopup(Localizer.instance.translate("NoLoggedInAccountFoundETC[i18n]: No logged in account found."), null);
			return;
		}
		GameConfig config = new GameConfig();
		config.name = "Multiplayer[i18n]: Multiplayer";
		config.description = "";
		config.addCompetitionType(JoiningTurnRule.TYPE);
		config.addCompetitionType(GameConfig2.TYPE);
		config.addCompetitionType(DurationRange.TYPE);
		Component rooms = new Component();
		TextLabel loading = Formatter.showProgress(LogSettings.logger, "loading[i18n]: loading", new StringBuilder(), "...", false);
		((NetworkInitializer) App.session.appContext).queue.fetchInfo(new SendProgressTask(null, loading, (byte) 0), rooms);
		owner.forwardToParent(new NewGameButton(owner, config, new CallbackDispatcher2(rooms, (byte) 0)));
	}
}
