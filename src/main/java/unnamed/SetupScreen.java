package unnamed;

/**
 * Setup screen that shows a chess panel, a spacer and a paged text feed together in one ranking
 * list.
 */
public final class SetupScreen extends CoinsScreenBase
{
	public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 17);
	public final ChessPanel settings;
	public final TextFieldHolder gameFeed;
	public final RankingList gameList;

	public SetupScreen(Context4 app, DownloadQueue queue)
	{
		super(app, (byte) 9);
		Player player = (Player) app.getCachedFont(Player.KEY);
		ChessPanel panel = new ChessPanel(player);
		GameEventHandler handler = new GameEventHandler(panel, (byte) 14);
		// The panel's handler is installed as the player's event bridge, so player events reach
		// this screen's panel.
		player.controller.eventBridge = new EventBridge(handler, (byte) 2);
		settings = panel;
		FieldSource fieldSource = (FieldSource) app.getCachedFont(FieldSource.KEY);
		this.gameFeed = new TextFieldHolder(fieldSource);
		Object emptyRow = RankingList.EMPTY_ROW;
		Orientation orientation = Orientation.HORIZONTAL;
		// The children are added in display order; only the feed box gets true, unlike the panel
		// and spacer.
		this.gameList = new RankingList(this, queue);
		((RankingList) gameList).addChild(settings, false);
		((RankingList) gameList).addChild(UiFactory.createHorizontalSpacer(5), false);
		((RankingList) gameList).addChild(
			UiFactory.createLeftMiddleBox(UiFactory.createPagedLayout(gameFeed)), true);
	}

	@Override
	public final Content getContent()
	{
		return gameList;
	}
}
