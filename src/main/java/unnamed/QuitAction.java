package unnamed;

/**
 * Button actions: kind 0, the crash screen's Quit, exits the program on a release; kind
 * 1, the main menu's wishlist button, opens this product's Steam page from the catalog; kinds 12,
 * 13 and 14, the multiplayer hub's rows, open the rankings, victories and player stats screens;
 * kinds 17 and 18, the matchmaking and loading screens' info buttons, the ranking and victory guides;
 * kinds 4, 6, 7 and 8, the main menu's items, the multiplayer hub, settings, official events and
 * announcements.
 * The buttons that are created as MenuAction, SimpleAction, OpenGuideAction, PopupController and
 * InfoAction carry further kinds of these actions.
 */
public final class QuitAction implements Callback5 {
	public final byte kind;

	public QuitAction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		if (!pressed) {
			// The multiplayer hub's rankings, victories and player stats rows open their screen
			// centred on the app.
			switch (kind) {
				// The main menu's Multiplayer Hub, Settings, Official Events and Latest
				// Announcements items open their screen the same way.
				case 4:
					showCentered(MarkupText.dictionary.getCachedFont(MultiplayerHubScreen.FACTORY));
					return;
				case 6:
					showCentered(MarkupText.dictionary.getCachedFont(SettingsScreen.TYPE));
					return;
				case 7:
					showCentered(MarkupText.dictionary.getCachedFont(EventResultsPanel.TYPE));
					return;
				case 8:
					showCentered(MarkupText.dictionary.getCachedFont(AnnouncementsScreen.ANNOUNCEMENT_STYLE));
					return;
				case 12:
					showCentered(MarkupText.dictionary.getCachedFont(RankingsScreen.FACTORY));
					return;
				case 13:
					showCentered(MarkupText.dictionary.getCachedFont(VictoriesScreen.FACTORY));
					return;
				case 14:
					showCentered(MarkupText.dictionary.getCachedFont(PlayerStatsScreen.FACTORY));
					return;
				// The matchmaking screen's info button opens the ranking guide, the loading
				// screen's info button the victory guide.
				case 17:
					showCentered(MarkupText.dictionary.getCachedFont(RankingGuideDialog.DEFAULT_STYLE));
					return;
				case 18:
					showCentered(MarkupText.dictionary.getCachedFont(VictoryGuideScreen.FACTORY));
					return;
				default:
					break;
			}
			if (kind == 1) {
				ProductInfo own = GameCatalog.products.find(GdxUtils.assetManager.info.id);
				if (own != null && own.linkFor(StorePlatform.STEAM) != null) {
					GameContext.platform().openUrl(own.linkFor(StorePlatform.STEAM).getText());
				}
				return;
			}
			GameContext.platform().exitProgram();
		}
	}

	/** Shows the screen centred on the app, as the admin screens open. */
	public static void showCentered(DelegatingWrapper screen) {
		UiApplication app = AppHelpers.app;
		((CoinsScreenBase) screen).showAt(app, app.width / 2, app.height / 2);
	}
}
