package unnamed;

/**
 * The app's background daemon (MainActivityDaemon.newDaemon): between two starts of the app it asks the game's
 * server for the joined games of the user who turned notifications on (the id that the toggle stores,
 * init/daemon.user.id), with the requests and the summary of the hub's games list, and while the app is not in
 * the foreground it posts a notification when games wait for that user's turn.
 */
final class GamesDaemon extends Daemon {

	/** 15 minutes. */
	@Override
	public long getPollInterval() {
		return 15 * 60 * 1000L;
	}

	/** Records the daemon's version, which the app's boot compares with its own (init/daemon.version). */
	@Override
	public void initialize() {
		AppUtils.writeTextFile(GameContext.get().buildInfo.buildNumber.toDotString(), UiFactory.folder("init").child("daemon.version"), null);
	}

	/** The daemon's platform runs each task at once, so the network is up and the games are in when a call returns. */
	@Override
	public void poll(boolean appVisible) {
		FileNode userFile = AppHelpers.findGearDirectory("init").withPath("daemon.user.id");
		if (appVisible || !userFile.exists()) {
			return;
		}
		MapTexture user = (MapTexture) MapTexture.CODEC.decode(((ResolvedFile) userFile).handle.readBytes());
		NetworkInitializer network = new NetworkInitializer(DataHolder.createRemoteConfig(), GameWorld.DIGEST_FORMATTER);
		network.initialize(Callback4.NONE);
		network.players.fetchGames(new ErrorCallback() {
			@Override
			public void onResult(Object games) {
				ColorKey summary = ((Component) games).getStats();
				if (summary.activeCount > 0) {
					PlatformBase platform = GameContext.getPlatform();
					// one notification (id 1, which the app cancels when it shuts down), replaced at each poll
					platform.showNotification(1, NotificationColors.daemonColor,
							LogSettings.logger.translate("TournamentGameReady[i18n]: Game Ready") + ": " + summary.getText(), platform.appConfig.title);
				}
			}
		}, user);
	}
}
