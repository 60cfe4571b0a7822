/*
 * Builds a vertical list of eleven option rows, each built around a value taken from a TileLayout,
 * and shows it as this screen's content. Each row pairs that value wrapped by
 * GameUtils2.wrapCallback with a translated label on a color box, then nests the row between two
 * 1-unit spacers in an outer panel, which is stored in its field and added to the container. Two
 * 5-unit spacers split the rows into groups of two, five and four, and the order of the addChild
 * calls is the order of the rows.
 */
package unnamed;

public final class GameFilterPanel extends CoinsScreenBase {

	/**
	 * Static style factory with code 20, shared by all instances.
	 */
	public static final PartFactory ROW_STYLE = new PartFactory((byte) 20);

	/**
	 * Each of the eleven final fields is set once in the constructor and holds an outer panel, so
	 * the rows can be reached after construction.
	 */
	public final GameDisplayOptionsPanel singleMatchItem;

	public final GameDisplayOptionsPanel competitionItem;

	public final GameDisplayOptionsPanel ratedGameItem;

	public final GameDisplayOptionsPanel rankedEventItem;

	public final GameDisplayOptionsPanel sponsoredMapItem;

	public final GameDisplayOptionsPanel sponsoredCoinsItem;

	public final GameDisplayOptionsPanel bettingCoinsItem;

	public final GameDisplayOptionsPanel numberOfPlayersItem;

	public final GameDisplayOptionsPanel incognitoModeItem;

	public final GameDisplayOptionsPanel publiclyViewableItem;

	public final GameDisplayOptionsPanel passwordProtectedItem;

	/**
	 * Created with the field so the constructor can add to it; 16 is the spacing given to the box.
	 */
	public final BoxLayoutPanel container = AppHelpers.createVerticalBoxSpaced(16);

	public GameFilterPanel(IconLinkResolver target, TileLayout game) {
		// Kind 9 is passed to the base screen.
		super(target, (byte) 9);
		RadialProgressView spacer = AppHelpers.createVerticalSpacer(1);
		// The inner row holds two children: the wrapped singleMatch value and its label, with " -
		// " put before the translated text.
		Content displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.singleMatch), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("SingleMatch[i18n]: Single Match"))) }, (byte) 1);
		Content[] singlePlayerData = { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		// The outer panel uses kind 2 while the inner row uses kind 1.
		GameDisplayOptionsPanel singlePlayerPanel = new GameDisplayOptionsPanel("...", singlePlayerData, (byte) 2);
		// The field refers to the outer panel with its spacers, not to the inner row.
		this.singleMatchItem = singlePlayerPanel;
		// False is passed for every row panel and spacer added to this list.
		this.container.addChild(singlePlayerPanel, false);
		// A fresh spacer is created for each row instead of reusing the one already added.
		spacer = AppHelpers.createVerticalSpacer(1);
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.competition), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("Competition[i18n]: Competition"))) }, (byte) 1);
		Content[] competitionRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", competitionRows, (byte) 2);
		// displayModePanel is declared as Content, so it is cast back for the local and the field.
		GameDisplayOptionsPanel competitionPanel = (GameDisplayOptionsPanel)displayModePanel;
		this.competitionItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(competitionPanel, false);
		// First 5-unit gap, closing the group of match types.
		spacer = AppHelpers.createVerticalSpacer(5);
		this.container.addChild(spacer, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.ratedGame), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("RatedGame[i18n]: Rated Game"))) }, (byte) 1);
		Content[] ratedGameRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", ratedGameRows, (byte) 2);
		// From here ratedGameItem is a scratch local that holds each outer panel until it is
		// added, whatever row it belongs to.
		GameDisplayOptionsPanel ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.rankedEvent), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("RankedEvent[i18n]: Ranked Event"))) }, (byte) 1);
		Content[] rankedEventRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", rankedEventRows, (byte) 2);
		// Reassigned to the ranked event panel; the ratedGameItem field keeps the earlier one.
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.rankedEventItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		// Sponsored map row, third in the middle group, built with the same spacers and label
		// steps as above.
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.sponsoredMap), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("SponsoredMap[i18n]: Sponsored Map"))) }, (byte) 1);
		Content[] sponsoredMapRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", sponsoredMapRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.sponsoredMapItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		// Sponsored coins row, fourth of the five in the middle group.
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.sponsoredCoins), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("SponsoredCoins[i18n]: Sponsored (Coins)"))) }, (byte) 1);
		Content[] sponsoredCoinsRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", sponsoredCoinsRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.sponsoredCoinsItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		// Betting coins closes the middle group.
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.bettingCoins), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("BettingCoins[i18n]: Betting (Coins)"))) }, (byte) 1);
		Content[] bettingCoinsRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", bettingCoinsRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.bettingCoinsItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		// Second 5-unit gap, before the last group of four.
		spacer = AppHelpers.createVerticalSpacer(5);
		this.container.addChild(spacer, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		// First row of the last group, for the number of players.
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.numberOfPlayers), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("NumberOfPlayers[i18n]: Number of Players"))) }, (byte) 1);
		Content[] numberOfPlayersRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", numberOfPlayersRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.numberOfPlayersItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		// Incognito mode row; each remaining row differs from the one before only in its value,
		// label and field.
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.incognitoMode), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("IncognitoMode[i18n]: Incognito Mode"))) }, (byte) 1);
		Content[] incognitoModeRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", incognitoModeRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.incognitoModeItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.publiclyViewable), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("PubliclyViewable[i18n]: Publicly Viewable"))) }, (byte) 1);
		Content[] publiclyViewableRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", publiclyViewableRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.publiclyViewableItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
		spacer = AppHelpers.createVerticalSpacer(1);
		// Password protection is the last row of the list.
		displayModePanel = new GameDisplayOptionsPanel("..", new Content[] { GameUtils2.wrapCallback(game.passwordProtected), AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.skin.getLabelStyle(), " - " + LogSettings.logger.translate("PasswordProtected[i18n]: Password Protected"))) }, (byte) 1);
		Content[] passwordProtectedRows = new Content[] { spacer, displayModePanel, AppHelpers.createVerticalSpacer(1) };
		displayModePanel = new GameDisplayOptionsPanel("...", passwordProtectedRows, (byte) 2);
		ratedGameItem = (GameDisplayOptionsPanel)displayModePanel;
		this.passwordProtectedItem = (GameDisplayOptionsPanel)displayModePanel;
		this.container.addChild(ratedGameItem, false);
	}

	@Override
	public final Content getContent() {
		// Returns the container built in the constructor, the same instance on each call.
		return this.container;
	}
}
