/*
 * Builds a read-only panel that shows a game's settings as labelled rows, and fills it from the
 * game, sponsorship and competition data a caller passes in. The constructor creates the whole
 * widget tree once, adding rows to rootPane in their on-screen order and keeping the rows and
 * labels that later change in final fields. updateFromGame walks the data from top to bottom,
 * setting each row's text and switching its visibility, and rebuilds the rated, ranked, prize and
 * betting boxes from scratch. resetVisibility hides the optional rows and clears their texts, and
 * getContent hands out rootPane, so both work on the same widgets that updateFromGame writes.
 * These widgets are shared mutable state, so the constructor must finish before either method
 * runs.
 */
package unnamed;

import java.util.Date;

/**
 * Passes CoinsScreenBase the same byte value 9 that DEFAULT_LAYOUT is built with; the screen's
 * visible content is the rootPane field, which getContent returns.
 */
public final class GameSetupPanel extends CoinsScreenBase {

    /**
     * Static, so one instance is built when the class is initialised and shared by every panel.
     */
    public static final ComponentFactory2 DEFAULT_LAYOUT = new ComponentFactory2((byte) 9);
    /**
     * Refers to the very same instance as DEFAULT_LAYOUT, so an identity check against either name
     * gives the same answer.
     */
    public static final ComponentFactory2 KEY = DEFAULT_LAYOUT;
    public GameHandle parentScreen;
    /**
     * The competition scheduler whose live player and round counts the root pane shows (ViewBinder
     * kind 15); null for a plain game, which resets the shown counts.
     */
    public SyncScheduler tournament;
    /** The context the panel was built from; the amount views take their styles from it. */
    public final Context4 context;
    /**
     * Created in the field initialiser, which runs before the constructor body, so each addRow and
     * addBlock call in the constructor has a pane to append to.
     */
    public final ViewBinder rootPane = new ViewBinder(this);

    /**
     * Replaced at the start of each updateFromGame call, before any step that can stop early, so
     * it holds the options of the most recent call.
     */
    public GameOptionsValidator gameInfo;
    /**
     * Sits inside the title row's hover node; updateFromGame shows it and gives it a link callback
     * only when a location is passed and flagG does not block access.
     */
    public final SettingsPage linkView;
    /**
     * Takes its style from AppContext rather than the theme; updateFromGame writes the formatted
     * setup text and the colored game name into it.
     */
    public final TextWidget2 titleLabel;
    public final TextWidget2 subtitleLabel;
    /**
     * Shows the image handed to updateFromGame; resetVisibility sets it back to null.
     */
    public final HostSlot hostField;

    /**
     * Groups the subtitle, the website row and the host image; updateFromGame hides it only when
     * info, image and webAddress are all null.
     */
    public final GameDisplayOptionsPanel linkRow;
    /**
     * Text and target are set together in updateFromGame: the key holds the web address and the
     * text holds a translated prompt.
     */
    public final ExpandableText websiteLink;
    public final GameDisplayOptionsPanel websiteRow;

    /**
     * The four mode rows from here share one layout; updateFromGame hides all four and then shows
     * at most one, chosen by matchSetup.getMode().
     */
    public final GameDisplayOptionsPanel neverEndingRow;
    public final GameDisplayOptionsPanel singleMatchRow;
    public final GameDisplayOptionsPanel tournamentRow;
    public final GameDisplayOptionsPanel leaguePlayRow;
    /**
     * Shown or hidden from the protectedFlag argument alone.
     */
    public final GameDisplayOptionsPanel passwordProtectedRow;
    /**
     * Shown when the rules are enabled but not strict; its box, ratedGameBox, then receives the
     * category line.
     */
    public final GameDisplayOptionsPanel ratedGameRow;
    public final BoxLayoutPanel ratedGameBox;
    /**
     * Shown when the rules are both strict and enabled; the category line then goes into
     * rankedEventBox instead of ratedGameBox.
     */
    public final GameDisplayOptionsPanel rankedEventRow;
    public final BoxLayoutPanel rankedEventBox;
    /**
     * Follows the sponsorship's dirty flag and has no child box.
     */
    public final GameDisplayOptionsPanel sponsoredMapRow;
    public final GameDisplayOptionsPanel sponsoredPrizesRow;
    /**
     * Emptied and refilled by each updateFromGame call with one row per prize item.
     */
    public final BoxLayoutPanel sponsoredPrizesBox;
    public final GameDisplayOptionsPanel bettingCoinsRow;
    /**
     * Emptied and refilled by each updateFromGame call: entry-fee rows first, then take-percentage
     * rows.
     */
    public final BoxLayoutPanel bettingCoinsBox;

    /**
     * Its content is swapped on each update: a label built from the owner, a fixed anon label, or
     * nothing.
     */
    public final AlignedLayout ownerField;
    public final TextWidget2 startDateLabel;
    public final GameDisplayOptionsPanel startDateRow;
    /**
     * Despite its name this label sits beside the "Players" caption; updateFromGame writes the
     * player count and an optional clan limit into it, and does so only when location is null.
     */
    public final TextWidget2 gameNameLabel;
    public long shownPlayers = Long.MIN_VALUE;
    /**
     * Sits beside the "Players per Game" caption and receives request.timeLimit as text.
     */
    public final TextWidget2 playersLabel;
    /**
     * Its value is a fixed "yes"; only its visibility changes, driven by request.lastTurn.
     */
    public final GameDisplayOptionsPanel playInTeamsRow;
    public final TextWidget2 rankingLabel;
    /**
     * Shown with rankingLabel's text when either rank bound of the player restriction is set.
     */
    public final GameDisplayOptionsPanel rankingRow;
    public final TextWidget2 ratingLabel;
    /**
     * Shown with ratingLabel's text when either level bound of the player restriction is set.
     */
    public final GameDisplayOptionsPanel ratingRow;
    /**
     * Follows matchSetup.flagG, the same flag that decides whether the link and the owner are
     * withheld from users without access.
     */
    public final GameDisplayOptionsPanel incognitoRow;
    /**
     * Follows matchSetup.flagH and, like the incognito row, shows a fixed "yes".
     */
    public final GameDisplayOptionsPanel publiclyViewableRow;
    /**
     * Visible only for timed modes when a location is passed.
     */
    public final GameDisplayOptionsPanel currentRoundRow;
    public long shownRound = Long.MIN_VALUE;
    public final TextWidget2 currentRoundLabel;
    /**
     * Visible only in tournament mode, where both advancing labels get text; other modes clear
     * them.
     */
    public final GameDisplayOptionsPanel advancingRow;
    public final TextWidget2 advancingLabel;
    public final TextWidget2 advancingDetailLabel;
    /**
     * Receives the turn settings' own description on each update.
     */
    public final TextWidget2 turnsLabel;
    /**
     * Hidden when the turn limit is forever; otherwise maxTurnLabel shows a count, a duration or
     * "unlimited".
     */
    public final GameDisplayOptionsPanel maxTurnRow;
    public final TextWidget2 maxTurnLabel;
    /**
     * Holds a comma-separated weekday list or "everyday"; it stays null when no weekday is
     * allowed.
     */
    public final TextWidget2 turnDaysLabel;
    public long shownRoundCount = Long.MIN_VALUE;
    /**
     * Holds "all day" or comma-separated from-to ranges built by scanning each minute of a day.
     */
    public final TextWidget2 turnHoursLabel;
    /**
     * Uses its own renderer with an accent color; shown instead of mapNameLabel when the map is
     * not found in the session's main store, and carries a listener built from the request.
     */
    public final ExpandableText mapField;
    /**
     * Shown with the translated map title when the map is found in the main store.
     */
    public final TextWidget2 mapNameLabel;
    public final TextWidget2 mapScenarioLabel;
    /**
     * Shown only when request.label translates to a non-null value.
     */
    public final GameDisplayOptionsPanel mapScenarioRow;
    public final TextWidget2 difficultyLabel;
    /**
     * Shown with the AI mode's text when request.aiMode is set.
     */
    public final GameDisplayOptionsPanel difficultyRow;
    public final TextWidget2 engineLabel;
    /**
     * Shown with request.owner's text when that owner is set.
     */
    public final GameDisplayOptionsPanel engineRow;
    public final TextWidget2 setupLabel;
    /**
     * Shown when the store's digest formatter returns a non-null digest for the request.
     */
    public final GameDisplayOptionsPanel setupRow;
    public final TextWidget2 setupOptionsLabel;
    /**
     * Shown when the digest formatter's compact description is non-null.
     */
    public final GameDisplayOptionsPanel setupOptionsRow;

    /**
     * The theme the panel builds its widgets from.
     */
    public final ThemeFactory themeFactory() {
        // Each call goes through getRegistry(), and the constructor calls this many times, so each
        // themed widget uses whatever registry is current while the panel is built.
        return getRegistry();
    }

    /**
     * Builds each widget and row once; the order of the addRow and addBlock calls is the
     * top-to-bottom order on screen, so moving a call moves its row. tiles supplies the icon
     * images for the mode, password, rated, ranked, sponsor, betting and players rows. Rows and
     * labels that updateFromGame changes are kept in fields, while fixed captions, spacers and
     * icons are built inline and not referenced again.
     */
    public GameSetupPanel(Context4 instance, TileLayout tiles) {
        // Java requires the super call first; it receives the same context and the byte value used
        // for DEFAULT_LAYOUT.
        super(instance, (byte) 9);
        // Read again in updateFromGame, once for each prize and entry-fee row it builds.
        this.context = instance;
        // The lookup result is cast to TileView; a value of another type under TileView.CODEC
        // would throw ClassCastException here.
        TileView tileView = (TileView) instance.get(TileView.CODEC);
        this.linkView = new SettingsPage(tileView);
        // binder wraps linkView, and the next line installs a Listener2 around binder as the tile
        // view's action, so that action now goes through the link view's handler.
        final ActionHandler6 binder = new ActionHandler6(this.linkView, (byte) 20);
        // Overwrites whatever action the tile view held before this panel was built.
        tileView.view.action = new Listener2(binder, (byte) 1);
        // Uses an AppContext style sheet, unlike most labels here, which take the theme's gradient
        // layer.
        this.titleLabel = new TextWidget2(AppContext.INSTANCE.createStyleSheet());
        this.subtitleLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.hostField = new HostSlot();
        // smallFont is used only for websiteLink, which gets null for its two remaining
        // constructor arguments.
        TextCellRenderer smallFont = themeFactory().newFooterBlock();
        this.websiteLink = new ExpandableText(smallFont, null, null);
        // A 5-unit spacer followed by a "Link: " caption and the link itself; this row is toggled
        // separately from the linkRow that contains it.
        this.websiteRow = new GameDisplayOptionsPanel("..", new Content[]{
            AppHelpers.createVerticalSpacer(5),
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Link[i18n]: Link") + ": ")),
                this.websiteLink
            }, (byte) 1)
        }, (byte) 2);
        // Puts the subtitle and website row beside the host image, separated by a 3-unit
        // horizontal spacer, and follows them with a 20-unit vertical spacer.
        this.linkRow = new GameDisplayOptionsPanel("..", new Content[]{
            new GameDisplayOptionsPanel("-..", new Content[]{
                new GameDisplayOptionsPanel("..", new Content[]{
                    AppHelpers.createColorBox(-2130706433, this.subtitleLabel),
                    this.websiteRow
                }, (byte) 2),
                AppHelpers.createHorizontalSpacer(3),
                AppHelpers.createLeftTopBox(this.hostField)
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(20)
        }, (byte) 2);
        // gameNameLabel and playersLabel are created here but placed in their rows further down,
        // after the mode and sponsor rows.
        this.gameNameLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.playersLabel = new TextWidget2(themeFactory().newGradientLayer());
        // The value is a fixed translated "yes"; the row conveys yes by being visible and is
        // hidden otherwise.
        TextWidget2 playInTeamsValue = new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("yes[i18n]: yes"));
        // Label-value rows in this panel share one shape: a 28-unit padded empty box as indent,
        // the caption in a color box using the same color constant, and the value in a margin box
        // built from the value's own style.
        this.playInTeamsRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("PlayInTeams[i18n]: Play in Teams") + ": ")),
            AppHelpers.createMarginBox(playInTeamsValue.getStyle(), playInTeamsValue)
        }, (byte) 1);
        this.rankingLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.rankingRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Ranking[i18n]: Ranking") + ": ")),
            AppHelpers.createMarginBox(this.rankingLabel.getStyle(), this.rankingLabel)
        }, (byte) 1);
        this.ratingLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.ratingRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Rating[i18n]: Rating") + ": ")),
            AppHelpers.createMarginBox(this.ratingLabel.getStyle(), this.ratingLabel)
        }, (byte) 1);
        // Like playInTeamsValue, a fixed "yes"; only the row's visibility changes.
        TextWidget2 incognitoValue = new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("yes[i18n]: yes"));
        this.incognitoRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Incognito[i18n]: Incognito") + ": ")),
            AppHelpers.createMarginBox(incognitoValue.getStyle(), incognitoValue)
        }, (byte) 1);
        // Another fixed "yes" value, used only by publiclyViewableRow.
        TextWidget2 publiclyViewableValue = new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("yes[i18n]: yes"));
        this.publiclyViewableRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("PubliclyViewable[i18n]: Publicly Viewable") + ": ")),
            AppHelpers.createMarginBox(publiclyViewableValue.getStyle(), publiclyViewableValue)
        }, (byte) 1);
        // Left-aligned and vertically centred, starting with no content; updateFromGame places a
        // whole owner label into it rather than setting text.
        this.ownerField = new AlignedLayout(themeFactory().newBlurLayer(), null, Alignment2.LEFT, VerticalAlign.MIDDLE);
        // Written only when a location and a start time are both given.
        this.startDateLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.startDateRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("StartDate[i18n]: Start Date") + ": ")),
            AppHelpers.createMarginBox(this.startDateLabel.getStyle(), this.startDateLabel)
        }, (byte) 1);
        this.currentRoundLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.currentRoundRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("CurrentRound[i18n]: Current Round") + ": ")),
            AppHelpers.createMarginBox(this.currentRoundLabel.getStyle(), this.currentRoundLabel)
        }, (byte) 1);
        // advancingLabel acts as the caption, so unlike the other rows this caption text is set
        // and cleared by updateFromGame.
        this.advancingLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.advancingDetailLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.advancingRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, this.advancingLabel),
            AppHelpers.createMarginBox(this.advancingDetailLabel.getStyle(), this.advancingDetailLabel)
        }, (byte) 1);
        this.turnsLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.maxTurnLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.maxTurnRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("MaxTurn[i18n]: Max Turn") + ": ")),
            AppHelpers.createMarginBox(this.maxTurnLabel.getStyle(), this.maxTurnLabel)
        }, (byte) 1);
        // turnDaysLabel and turnHoursLabel get rows of their own near the end of the constructor.
        this.turnDaysLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.turnHoursLabel = new TextWidget2(themeFactory().newGradientLayer());
        // A separate renderer from AppContext, given a fixed accent color, used only for mapField.
        TextCellRenderer bigFont = AppContext.INSTANCE.createCellRenderer();
        bigFont.setAccentColor(-5197648);
        this.mapField = new ExpandableText(bigFont, null, null);
        this.mapScenarioLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.mapNameLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.difficultyLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.engineLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.setupLabel = new TextWidget2(themeFactory().newGradientLayer());
        this.setupOptionsLabel = new TextWidget2(themeFactory().newGradientLayer());
        // The title row: titleLabel next to a hover node that combines an icon, linkView and a
        // "Copy to Clipboard." hint.
        this.rootPane.addRow(new GameDisplayOptionsPanel("-.", new Content[]{
            UiUtils.createRow(this.titleLabel, this.titleLabel),
            new HoverTextNode(GameUtils2.createIcon(themeFactory(), themeFactory()), this.linkView, LabelFormatter.dictionary.translate("CopyToClipboardETC[i18n]: Copy to Clipboard."))
        }, (byte) 1), false);
        // The false argument is passed to every addRow call in this constructor.
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // A horizontal orientation wrapper around a themed scroll widget sits between two 5-unit
        // spacers below the title.
        this.rootPane.addRow(new OrientedPanel(UiUtils.createScroll(themeFactory(), themeFactory()), Orientation.HORIZONTAL), false);
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // Added through its field because updateFromGame toggles it.
        this.rootPane.addRow(this.linkRow, false);
        // space2 and tile are reassigned before each of the four mode rows, so each row gets its
        // own new spacer, while the first two rows share tiles.gameTile and the last two
        // tiles.compTile.
        Spacer space2 = AppHelpers.createVerticalSpacer(1);
        ImageDrawable tile = tiles.gameTile;
        // Each mode row stacks a 1-unit spacer, an icon panel holding the tile and a centred "-"
        // text beside the mode caption, and another 1-unit spacer.
        this.neverEndingRow = new GameDisplayOptionsPanel("...", new Content[]{
            space2,
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("MatchNeverEnding[i18n]: Match (never ending)")))
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(1),}, (byte) 2);
        this.rootPane.addRow(this.neverEndingRow, false);
        space2 = AppHelpers.createVerticalSpacer(1);
        tile = tiles.gameTile;
        this.singleMatchRow = new GameDisplayOptionsPanel("...", new Content[]{
            space2,
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("SingleMatch[i18n]: Single Match")))
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(1),}, (byte) 2);
        this.rootPane.addRow(this.singleMatchRow, false);
        space2 = AppHelpers.createVerticalSpacer(1);
        // The tournament and league rows use tiles.compTile instead of tiles.gameTile.
        tile = tiles.compTile;
        this.tournamentRow = new GameDisplayOptionsPanel("...", new Content[]{
            space2,
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Tournament[i18n]: Tournament")))
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(1),}, (byte) 2);
        this.rootPane.addRow(this.tournamentRow, false);
        space2 = AppHelpers.createVerticalSpacer(1);
        tile = tiles.compTile;
        this.leaguePlayRow = new GameDisplayOptionsPanel("...", new Content[]{
            space2,
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("LeaguePlay[i18n]: League Play")))
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(1),}, (byte) 2);
        this.rootPane.addRow(this.leaguePlayRow, false);
        // A 5-unit spacer separates the mode rows from the flag rows that follow.
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // Unlike the rated, ranked, prize and betting rows, this row has no indented child box,
        // only the icon caption and a 5-unit spacer.
        this.passwordProtectedRow = new GameDisplayOptionsPanel("..", new Content[]{
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tiles.passTile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("PasswordProtected[i18n]: Password Protected")))
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(5)
        }, (byte) 2);
        this.rootPane.addRow(this.passwordProtectedRow, false);
        // Starts empty; updateFromGame clears it and may add one category line.
        this.ratedGameBox = new BoxLayoutPanel(Orientation.VERTICAL, 4);
        // Stacks the icon caption, an indented line holding ratedGameBox, and a spacer; the
        // ranked, prize and betting rows reuse this three-part shape.
        this.ratedGameRow = new GameDisplayOptionsPanel("...", new Content[]{
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tiles.rateTile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("RatedGame[i18n]: Rated Game")))
            }, (byte) 1),
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
                ratedGameBox
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(5)
        }, (byte) 2);
        this.rootPane.addRow(this.ratedGameRow, false);
        // Starts empty; receives the category line instead of ratedGameBox when the rules are
        // strict.
        this.rankedEventBox = new BoxLayoutPanel(Orientation.VERTICAL, 4);
        this.rankedEventRow = new GameDisplayOptionsPanel("...", new Content[]{
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tiles.dareTile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("RankedEvent[i18n]: Ranked Event")))
            }, (byte) 1),
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
                rankedEventBox
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(5)
        }, (byte) 2);
        this.rootPane.addRow(this.rankedEventRow, false);
        // Uses tiles.fundTile and, like the password row, has no child box.
        this.sponsoredMapRow = new GameDisplayOptionsPanel("..", new Content[]{
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tiles.fundTile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("SponsoredMap[i18n]: Sponsored Map")))
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(5)
        }, (byte) 2);
        this.rootPane.addRow(this.sponsoredMapRow, false);
        // Starts empty; filled with one row per prize item.
        this.sponsoredPrizesBox = new BoxLayoutPanel(Orientation.VERTICAL, 4);
        this.sponsoredPrizesRow = new GameDisplayOptionsPanel("...", new Content[]{
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tiles.gainTile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("SponsoredWithPrizes[i18n]: Sponsored (coins/prizes)")))
            }, (byte) 1),
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
                sponsoredPrizesBox
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(5)
        }, (byte) 2);
        this.rootPane.addRow(this.sponsoredPrizesRow, false);
        // Starts empty; filled with entry-fee and take rows.
        this.bettingCoinsBox = new BoxLayoutPanel(Orientation.VERTICAL, 4);
        this.bettingCoinsRow = new GameDisplayOptionsPanel("...", new Content[]{
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                    (Content) GameUtils2.wrapCallback(tiles.takeTile),
                    AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
                }, (byte) 1), 28, 0),
                AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("BettingCoins[i18n]: Betting (Coins)")))
            }, (byte) 1),
            new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
                bettingCoinsBox
            }, (byte) 1),
            AppHelpers.createVerticalSpacer(5)
        }, (byte) 2);
        this.rootPane.addRow(this.bettingCoinsRow, false);
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // The "Players" row carries the userTile icon, and its value is gameNameLabel.
        this.rootPane.addRow(new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(new GameDisplayOptionsPanel(".-", new Content[]{
                (Content) GameUtils2.wrapCallback(tiles.userTile),
                AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), "-")))
            }, (byte) 1), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Players[i18n]: Players") + ": ")),
            AppHelpers.createMarginBox(this.gameNameLabel.getStyle(), this.gameNameLabel)
        }, (byte) 1), false);
        // The "Players per Game" row, whose value is playersLabel.
        this.rootPane.addRow(new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Players per Game[i18n]: Players per Game") + ": ")),
            AppHelpers.createMarginBox(this.playersLabel.getStyle(), this.playersLabel)
        }, (byte) 1), false);
        // The flag rows go in this fixed order; each stays in the tree and is only hidden or
        // shown.
        this.rootPane.addRow(this.playInTeamsRow, false);
        this.rootPane.addRow(this.rankingRow, false);
        this.rootPane.addRow(this.ratingRow, false);
        this.rootPane.addRow(this.incognitoRow, false);
        this.rootPane.addRow(this.publiclyViewableRow, false);
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // A 28-unit horizontal spacer lines ownerField up with the indent of the label rows.
        this.rootPane.addRow(new GameDisplayOptionsPanel(".-", new Content[]{
            AppHelpers.createHorizontalSpacer(28),
            this.ownerField
        }, (byte) 1), false);
        // The start-date, current-round and advancing rows come straight after the owner line.
        this.rootPane.addRow(this.startDateRow, false);
        this.rootPane.addRow(this.currentRoundRow, false);
        this.rootPane.addRow(this.advancingRow, false);
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // Built inline because only turnsLabel changes, never the row's visibility.
        this.rootPane.addRow(new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Turns[i18n]: Turns") + ": ")),
            AppHelpers.createMarginBox(this.turnsLabel.getStyle(), this.turnsLabel)
        }, (byte) 1), false);
        this.rootPane.addRow(this.maxTurnRow, false);
        this.rootPane.addRow(new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("TurnDays[i18n]: Turn Days") + ": ")),
            AppHelpers.createMarginBox(this.turnDaysLabel.getStyle(), this.turnDaysLabel)
        }, (byte) 1), false);
        this.rootPane.addRow(new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("TurnHours[i18n]: Turn Hours") + ": ")),
            AppHelpers.createMarginBox(this.turnHoursLabel.getStyle(), this.turnHoursLabel)
        }, (byte) 1), false);
        this.rootPane.addRow(AppHelpers.createVerticalSpacer(5), false);
        // Both mapField, wrapped in a button layout, and mapNameLabel sit in this row;
        // updateFromGame keeps exactly one of them visible.
        this.rootPane.addRow(new GameDisplayOptionsPanel("....", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("Map[i18n]: Map") + ": ")),
            AppHelpers.createButtonLayout(this.mapField),
            AppHelpers.createMarginBox(this.mapNameLabel.getStyle(), this.mapNameLabel)
        }, (byte) 1), false);
        this.mapScenarioRow = new GameDisplayOptionsPanel("..-", new Content[]{
            AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
            AppHelpers.createColorBox(-2130706433, new TextWidget2(themeFactory().newGradientLayer(), LabelFormatter.dictionary.translate("MapScenario[i18n]: Map Scenario") + ": ")),
            AppHelpers.createMarginBox(this.mapScenarioLabel.getStyle(), this.mapScenarioLabel)
        }, (byte) 1);
        this.rootPane.addRow(this.mapScenarioRow, false);
        // From here rows are built with createHorizontalGroup, captions use the theme's plain
        // layer in a transparent box, values use a text layout, and rows are appended with
        // addBlock instead of addRow.
        this.difficultyRow = AppHelpers.createHorizontalGroup("..-", AppHelpers.createPaddingBox(AppHelpers.createEmptySpacer(), 28, 0),
                AppHelpers.createTransparentBox(new TextWidget2(themeFactory().newPlainLayer(), LabelFormatter.dictionary.translate("Difficulty[i18n]: Difficulty") + ": ")),
                AppHelpers.createTextLayout(this.difficultyLabel));
        this.rootPane.addBlock(this.difficultyRow);
        // The engine, setup and setup-options rows indent with createRightPaddingBox(28, ...)
        // rather than createPaddingBox.
        this.engineRow = AppHelpers.createHorizontalGroup("..-", AppHelpers.createRightPaddingBox(28, AppHelpers.createEmptySpacer()),
                AppHelpers.createTransparentBox(new TextWidget2(themeFactory().newPlainLayer(), LabelFormatter.dictionary.translate("Engine[i18n]: Engine") + ": ")),
                AppHelpers.createTextLayout(this.engineLabel));
        this.rootPane.addBlock(this.engineRow);
        this.setupRow = AppHelpers.createHorizontalGroup("..-", AppHelpers.createRightPaddingBox(28, AppHelpers.createEmptySpacer()),
                AppHelpers.createTransparentBox(new TextWidget2(themeFactory().newPlainLayer(), LabelFormatter.dictionary.translate("Setup[i18n]: Setup") + ": ")),
                AppHelpers.createTextLayout(this.setupLabel));
        this.rootPane.addBlock(this.setupRow);
        // Two stacked lines: the caption on the first and setupOptionsLabel on the second, both
        // indented.
        this.setupOptionsRow = AppHelpers.createVerticalGroup("..", AppHelpers.createHorizontalGroup("..", AppHelpers.createRightPaddingBox(28, AppHelpers.createEmptySpacer()),
                AppHelpers.createTransparentBox(new TextWidget2(themeFactory().newPlainLayer(), LabelFormatter.dictionary.translate("SetupOptions[i18n]: Setup Options") + ": "))), AppHelpers.createHorizontalGroup(".-", AppHelpers.createRightPaddingBox(28, AppHelpers.createEmptySpacer()),
                this.setupOptionsLabel));
        this.rootPane.addBlock(this.setupOptionsRow);
    }

    /**
     * Returns the same rootPane instance on every call, so callers see later updates without
     * asking again.
     */
    @Override
    public final Content getContent() {
        return this.rootPane;
    }

    /**
     * Hides the optional rows and clears the texts and images that updateFromGame writes. It
     * leaves the rated, ranked, prize and betting boxes' children in place and does not touch
     * gameInfo; the next updateFromGame empties the boxes before refilling them.
     */
    public final void resetVisibility() {
        // linkView sits inside the title row's hover node, so that part of the title row goes with
        // it.
        this.linkView.setVisibility(Visibility.INVISIBLE_GONE);
        this.titleLabel.setText(null);
        this.subtitleLabel.setText(null);
        this.hostField.setImage(null);
        this.linkRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.websiteLink.setText(null);
        this.websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.neverEndingRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.singleMatchRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.tournamentRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.leaguePlayRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.passwordProtectedRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.ratedGameRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.rankedEventRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.sponsoredMapRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.sponsoredPrizesRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.bettingCoinsRow.setVisibility(Visibility.INVISIBLE_GONE);
        // Null removes whatever owner label the last update placed.
        this.ownerField.setContent(null);
        this.startDateLabel.setText(null);
        this.gameNameLabel.setText(null);
        this.playersLabel.setText(null);
        this.playInTeamsRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.rankingRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.rankingLabel.setText(null);
        this.ratingRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.ratingLabel.setText(null);
        this.incognitoRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.publiclyViewableRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.currentRoundRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.currentRoundLabel.setText(null);
        this.advancingRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.turnsLabel.setText(null);
        this.maxTurnRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.maxTurnLabel.setText(null);
        this.turnDaysLabel.setText(null);
        this.turnHoursLabel.setText(null);
        this.mapScenarioRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.mapScenarioLabel.setText(null);
        this.difficultyRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.difficultyLabel.setText(null);
        this.engineRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.engineLabel.setText(null);
        this.setupRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.setupLabel.setText(null);
        this.setupOptionsRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.setupOptionsLabel.setText(null);
    }

    /**
     * Writes the values in one pass from top to bottom. gameStore provides the owner for access
     * checks and the digest formatter, and a null location removes the link, the start date and
     * the current round and is the only case in which gameNameLabel is written. matchSetup,
     * gameInfo and request supply the rest. Most rows get both visibility and text set on each
     * branch, so a call replaces the previous one's state. Two checks can stop the method early,
     * leaving each later row as the previous call left it.
     */
    public final void updateFromGame(LairGameLinks gameStore, boolean protectedFlag, final MapTexture creatorAccess, String location, String name, String info, ImageResource image, String webAddress, GameSettings2 matchSetup, GameOptionsValidator gameInfo, CompetitionRequest request) {
        this.gameInfo = gameInfo;
        // The link shows only with a location and either a game without flagG or an owner that
        // AccessRules.canAccess accepts. Example: a location, flagG true and canAccess false take
        // the else branch, hiding the view and nulling its callback.
        if (location != null && (!matchSetup.flagG || AccessRules.canAccess(gameStore.owner, false))) {
            this.linkView.setVisibility(Visibility.VISIBLE);
            // The callback is a TextNode, tagged with byte 10, holding the link formatted from the
            // location and the translated name.
            this.linkView.callback = new TextNode(AppContext.formatLink(location, LabelFormatter.dictionary.translate(name)), (byte) 10);
        } else {
            this.linkView.setVisibility(Visibility.INVISIBLE_GONE);
            this.linkView.callback = null;
        }
        // The title joins three parts: the setup text from LabelFormatter.formatFor, the PAD
        // separator, and the translated name padded with one space on each side and wrapped first
        // in a background color and then a foreground color; MarkupText converts the result to a
        // CharSequence.
        this.titleLabel.setText(MarkupText.toCharSequence(LabelFormatter.formatFor(matchSetup, gameInfo.requirements, request, false) + LabelFormatter.PAD + AppContext.colorize(-10461088, AppContext.colorizeBackground(-16777216, " " + LabelFormatter.dictionary.translate(name) + " "))));
        this.subtitleLabel.setText(LabelFormatter.dictionary.translate(info));
        this.hostField.setImage(image);
        // The website link shows only when webAddress is non-null and the current store platform
        // is absent or disabled; an enabled platform hides it even when an address is given.
        if (webAddress != null) {
            StorePlatform activeEntry = GameContext.current().settings.key;
            if (activeEntry == null || !activeEntry.enabled) {
                this.websiteLink.setText(LabelFormatter.dictionary.translate("gotoWebsite[i18n]: goto Website!"));
                // The address is stored as the link's key, separate from the visible translated
                // text.
                this.websiteLink.key = webAddress;
                this.websiteRow.setVisibility(Visibility.VISIBLE);
            } else {
                this.websiteLink.setText(null);
                this.websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
        } else {
            this.websiteLink.setText(null);
            this.websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // Hidden only when all three sources are null; for example a null info and null webAddress
        // with a non-null image still shows the row, holding just the image.
        if (info == null && image == null && webAddress == null) {
            this.linkRow.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
            this.linkRow.setVisibility(Visibility.VISIBLE);
        }
        // Clearing all four first means at most one mode row is visible after the chain and none
        // is left over from an earlier call.
        this.neverEndingRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.singleMatchRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.tournamentRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.leaguePlayRow.setVisibility(Visibility.INVISIBLE_GONE);
        // getMode() is compared by identity against singletons; UnitConstants.UNIT_U falls through
        // with no mode row shown.
        if (matchSetup.getMode() == InfiniteMode.INSTANCE) {
            this.neverEndingRow.setVisibility(Visibility.VISIBLE);
        } else if (matchSetup.getMode() == JoiningTurnRule.TYPE) {
            this.singleMatchRow.setVisibility(Visibility.VISIBLE);
        } else if (matchSetup.getMode() == GameConfig2.TYPE) {
            this.tournamentRow.setVisibility(Visibility.VISIBLE);
        } else if (matchSetup.getMode() == DurationRange.UNIT) {
            this.leaguePlayRow.setVisibility(Visibility.VISIBLE);
        } else if (matchSetup.getMode() != UnitConstants.UNIT_U) {
            // Any other mode reaches ThrowHelper.throwWithMessage; if that call returns, the
            // method stops here and each row below keeps its old state.
            ThrowHelper.throwWithMessage(matchSetup, "Info not available for form ");
            return;
        }
        this.passwordProtectedRow.setVisibility(protectedFlag ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        // The rated row and the ranked-event row are mutually exclusive. strict selects ranked,
        // otherwise rated, and both require enabled (rated). The category line below is added to
        // whichever box matches.
        this.ratedGameRow.setVisibility(!gameInfo.rules.strict && gameInfo.rules.enabled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        // Emptied before refilling so repeated calls do not pile up category lines; both boxes are
        // emptied whether or not their rows are visible.
        this.ratedGameBox.removeAllChildren();
        this.rankedEventRow.setVisibility(gameInfo.rules.strict && gameInfo.rules.enabled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        this.rankedEventBox.removeAllChildren();
        // The category line needs both enabled rules and a live session; with no session the rated
        // or ranked row can be visible with an empty box.
        if (gameInfo.rules.enabled && ClientState.session != null) {
            // The session's executorProvider is cast to StatisticsBase to reach its store; another
            // type would throw ClassCastException.
            final MatchTypeResolver rankLogic = ((StatisticsBase) ClientState.session.executorProvider).store;
            // The category text comes from resolveColor on the setup, requirements and request,
            // then lookupName on the store's config, then translation and MarkupText conversion.
            GameDisplayOptionsPanel categoryRow = new GameDisplayOptionsPanel("..", new Content[]{
                AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createStyleSheet(), LabelFormatter.dictionary.translate("Category[i18n]: Category") + ": ")),
                new TextWidget2(AppContext.INSTANCE.createStyleSheet(), MarkupText.toCharSequence(LabelFormatter.dictionary.translate(rankLogic.config.lookupName(rankLogic.resolveColor(matchSetup, gameInfo.requirements, request)))))
            }, (byte) 1);
            // Matches the visibility test above: strict sends the line to the ranked box,
            // otherwise it goes to the rated box.
            if (gameInfo.rules.strict) {
                this.rankedEventBox.addChild(categoryRow, false);
            } else {
                this.ratedGameBox.addChild(categoryRow, false);
            }
        }
        // betParser is a local alias for gameInfo.sponsorship; the checks below use both names for
        // the same object.
        PurchaseCart betParser = gameInfo.sponsorship;
        // dirty drives the sponsored-map row, hasEntries the prizes row and hasPending the betting
        // row, each independently of the others.
        this.sponsoredMapRow.setVisibility(betParser.dirty ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        this.sponsoredPrizesRow.setVisibility(betParser.hasEntries() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        this.sponsoredPrizesBox.removeAllChildren();
        if (gameInfo.sponsorship.hasEntries()) {
            // One row per item across all entries: each entry's id is the place number, so an
            // entry with id 1 holding two items yields two rows labelled for place 1.
            for (int entryIndex = 0; entryIndex < betParser.entries.size; entryIndex++) {
                long place = betParser.entryAt(entryIndex).id;
                for (int optionIndex = 0; optionIndex < betParser.entryAt(entryIndex).items.size; optionIndex++) {
                    // The item's timestamp field is the amount shown in its row.
                    final ValueWithTimestamp prize = betParser.entryAt(entryIndex).getItem(optionIndex);
                    Content placeLabel = AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createStyleSheet(), GameUtils2.appendFormatted("PrizeForXPlace[i18n]: Prize for {0}. Place", new Object[]{
                        place
                    }, new StringBuilder(), ": ")));
                    // A new amount view per row, built from the ParentDirectoryItem found in the
                    // panel's context, with the item's timestamp as its amount.
                    PlayerSetupScreen amountView = new PlayerSetupScreen((ParentDirectoryItem) this.context.get(ParentDirectoryItem.TYPE), (byte) 0);
                    amountView.setAmount(prize.timestamp);
                    this.sponsoredPrizesBox.addChild(new GameDisplayOptionsPanel("..", new Content[]{
                        placeLabel,
                        AppHelpers.createLeftMiddleBox(amountView)
                    }, (byte) 1), false);
                }
            }
        }
        this.bettingCoinsRow.setVisibility(betParser.hasPending() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        this.bettingCoinsBox.removeAllChildren();
        // Entry-fee rows come first, one per element of totals, each showing that element's
        // timestamp as the amount; take rows follow.
        if (gameInfo.sponsorship.hasPending()) {
            for (int entryIndex = 0; entryIndex < betParser.totals.size; entryIndex++) {
                Content feeLabel = AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createStyleSheet(), LabelFormatter.dictionary.translate("EntryFee[i18n]: Entry Fee") + ": "));
                PlayerSetupScreen amountView = new PlayerSetupScreen((ParentDirectoryItem) this.context.get(ParentDirectoryItem.TYPE), (byte) 0);
                amountView.setAmount(((CacheEntry) betParser.totals.get(entryIndex)).timestamp);
                this.bettingCoinsBox.addChild(new GameDisplayOptionsPanel("..", new Content[]{
                    feeLabel,
                    AppHelpers.createLeftMiddleBox(amountView)
                }, (byte) 1), false);
            }
            // counts holds arrays; each element of each array becomes one take row labelled with
            // that element's id as the place.
            for (int entryIndex = 0; entryIndex < betParser.counts.size; entryIndex++) {
                for (int takeIndex = 0; takeIndex < ((AlbumFraction[]) betParser.counts.get(entryIndex)).length; takeIndex++) {
                    // The percentage is numerator * 100 / denominator in long integer arithmetic,
                    // truncated and then cast to int: a ratio of 1/3 gives 100 / 3 = 33, shown as
                    // "33%", and 2/3 gives 66. A zero denominator throws ArithmeticException.
                    AlbumFraction prize = ((AlbumFraction[]) betParser.counts.get(entryIndex))[takeIndex];
                    this.bettingCoinsBox.addChild(new GameDisplayOptionsPanel("..", new Content[]{
                        AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createStyleSheet(), GameUtils2.appendFormatted("TakeForXPlace[i18n]: Take for {0}. Place", new Object[]{
                            prize.id
                        }, new StringBuilder(), ": "))),
                        new TextWidget2(AppContext.INSTANCE.createStyleSheet(), UiUtils.appendIntAndString(new StringBuilder(), (int) (prize.ratio.numerator * 100L / prize.ratio.denominator), "%"))
                    }, (byte) 1), false);
                }
            }
        }
        // With a location this label keeps its earlier text; without one it shows playerCount and,
        // when describeClanLimit returns non-null, that text in parentheses, for example "4 (X)"
        // for a count of 4 and limit text X.
        if (location == null) {
            String clanLimit = gameInfo.requirements.describeClanLimit();
            this.gameNameLabel.setText(matchSetup.playerCount + ((clanLimit == null) ? "" : " (" + clanLimit + ")"));
        }
        // playersLabel shows request.timeLimit through String.valueOf.
        this.playersLabel.setText(String.valueOf(request.timeLimit));
        // lastTurn being non-null is the only test for the play-in-teams row.
        this.playInTeamsRow.setVisibility(request.lastTurn != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        PlayerRestriction advantage = gameInfo.requirements;
        // Either bound alone is enough; describeRank produces the text, and the label is cleared
        // when both bounds are null.
        if (advantage.minRank != null || advantage.maxRank != null) {
            this.rankingLabel.setText(advantage.describeRank());
            this.rankingRow.setVisibility(Visibility.VISIBLE);
        } else {
            this.rankingRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.rankingLabel.setText(null);
        }
        // The same rule for the level bounds, with describeLevel producing the text.
        if (advantage.minLevel != null || advantage.maxLevel != null) {
            this.ratingLabel.setText(advantage.describeLevel());
            this.ratingRow.setVisibility(Visibility.VISIBLE);
        } else {
            this.ratingRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.ratingLabel.setText(null);
        }
        this.incognitoRow.setVisibility(matchSetup.flagG ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        this.publiclyViewableRow.setVisibility(matchSetup.flagH ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        // The owner field is set only when a creator is given and it is not
        // AccessRules.UNIT_START. Otherwise it is cleared. With flagG set and no
        // access, the owner is shown as anon instead of the real creator.
        if (creatorAccess != null && !AccessRules.UNIT_START.equals(creatorAccess)) {
            if (matchSetup.flagG && !AccessRules.canAccess(gameStore.owner, false)) {
                this.ownerField.setContent(new GameDisplayOptionsPanel("..", new Content[]{
                    AppHelpers.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createStyleSheet(), LabelFormatter.dictionary.translate("Owner[i18n]: Owner") + ": ")),
                    new TextWidget2(AppContext.INSTANCE.createStyleSheet(), LabelFormatter.dictionary.translate("anon[i18n]: anon"))
                }, (byte) 1));
            } else {
                // EntityRowBinder.createLabel gets the store owner, the creator and the translated
                // "Owner: " caption, and returns the whole content placed in ownerField.
                this.ownerField.setContent(EntityRowBinder.createLabel(gameStore.owner, creatorAccess, LabelFormatter.dictionary.translate("Owner[i18n]: Owner") + ": ", false));
            }
        } else {
            this.ownerField.setContent(null);
        }
        // The start date needs both a location and a non-null startTime; either one missing clears
        // the label and hides the row.
        if (location != null) {
            DateTime startTime = matchSetup.startTime;
            if (startTime != null) {
                // The pattern puts day, month and year separated by dots, then " @ ", then hour
                // and minute.
                this.startDateLabel.setText(startTime.formatPattern("{d}.{M}.{yyyy} @ {hh}:{mm}"));
                this.startDateRow.setVisibility(Visibility.VISIBLE);
            } else {
                this.startDateLabel.setText(null);
                this.startDateRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
        } else {
            this.startDateLabel.setText(null);
            this.startDateRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // The current-round row needs both a timed mode and a location.
        if (matchSetup.getMode().isTimed()) {
            this.currentRoundRow.setVisibility(location != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        } else {
            this.currentRoundRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // The same identity check as the tournament branch above; the cast to GameConfig2 relies
        // on matchSetup itself being that type when its mode is GameConfig2.TYPE.
        if (matchSetup.getMode() == GameConfig2.TYPE) {
            GameConfig2 config = (GameConfig2) matchSetup;
            this.advancingRow.setVisibility(Visibility.VISIBLE);
            this.advancingLabel.setText(LabelFormatter.dictionary.translate("Advancing[i18n]: Advancing") + ": ");
            // The detail text is "advancingCount / max. gameSize", for example "2 / max. 8" for 2
            // advancing out of a game size of 8.
            this.advancingDetailLabel.setText(new StringBuilder().append(config.advancingCount).append(" / ").append(LabelFormatter.dictionary.translate("maximumABB[i18n]: max.")).append(" ").append(config.gameSize).toString());
        } else {
            this.advancingRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.advancingLabel.setText(null);
            this.advancingDetailLabel.setText(null);
        }
        // turnsLabel takes the settings' own description whatever the turn limit is.
        this.turnsLabel.setText(request.settings.describe(false));
        // A forever limit hides the max-turn row; any other limit shows it with text chosen from
        // the settings type below.
        if (request.settings.turnInfo.isForever()) {
            this.maxTurnRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.maxTurnLabel.setText(null);
        } else {
            this.maxTurnRow.setVisibility(Visibility.VISIBLE);
            AppLocale turnLocale = AppLocale.getCurrent();
            long maxTurn = request.settings.turnInfo.limit;
            // The settings type is switched on by ordinal: 0 to 3 print the limit as a number, 4
            // formats percent times limit as a duration, and anything else goes to notImplemented
            // and, if that returns, ends the method with the remaining rows unchanged.
            int ordinal = request.settings.type.ordinal();
            String maxTurnText;
            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                if (ordinal != 4) {
                    ThrowHelper.notImplemented(request.settings.type, "Type not implemented: ");
                    return;
                }
                // Long.MAX_VALUE is tested before multiplying, so an unlimited value prints
                // "unlimited" in the current locale instead of being multiplied. Example: percent
                // 3 and limit 1000 pass 3000 to formatDuration.
                maxTurnText = maxTurn == Long.MAX_VALUE ? LabelFormatter.dictionary.translateFor(turnLocale, "unlimited[i18n]: unlimited") : AppContext.formatDuration(request.settings.percent * maxTurn, false);
            } else {
                // For ordinals 0 to 3 a limit of 50 prints "50", and Long.MAX_VALUE prints the
                // translated "unlimited".
                maxTurnText = maxTurn == Long.MAX_VALUE ? LabelFormatter.dictionary.translateFor(turnLocale, "unlimited[i18n]: unlimited") : String.valueOf(maxTurn);
            }
            this.maxTurnLabel.setText(maxTurnText);
        }
        // dailyLimit supplies both the weekday set and the minute-of-day set read below.
        DaySchedule dailyLimit = request.settings.dailyLimit;
        boolean everyDay = true;
        // everyDay stays true only when every entry in Weekday.ALL appears in dailyLimit.weekdays. The
        // first missing day stops the scan.
        for (int dayIndex = 0; dayIndex < Weekday.ALL.length; dayIndex++) {
            if (!dailyLimit.weekdays.contains(Weekday.ALL[dayIndex].ordinal())) {
                everyDay = false;
                break;
            }
        }
        // turnDays starts null and is only assigned for allowed days, so a schedule with no
        // weekday leaves it null and the label cleared.
        String turnDays = null;
        if (everyDay) {
            turnDays = LabelFormatter.dictionary.translate("everyday[i18n]: everyday");
        } else {
            // list the allowed days, comma separated
            for (int dayIndex = 0; dayIndex < Weekday.ALL.length; dayIndex++) {
                // Days are appended in Weekday.ALL order with ", " between them; if only the days
                // labelled A and C are allowed, the text is "A, C".
                Weekday day = Weekday.ALL[dayIndex];
                if (dailyLimit.weekdays.contains(day.ordinal())) {
                    String prefix = turnDays == null ? "" : turnDays.concat(", ");
                    turnDays = new StringBuilder(prefix).append(day.label).toString();
                }
            }
        }
        this.turnDaysLabel.setText(turnDays);
        String turnHours;
        // isFullyAvailable skips the minute scan and shows the translated "all day".
        if (dailyLimit.isFullyAvailable()) {
            turnHours = LabelFormatter.dictionary.translate("allday[i18n]: all day");
        } else {
            // collect the allowed minutes of the day as "from-to" ranges
            boolean inRange = false;
            // ranges collects the from-to pairs, and inRange records whether a range is open at
            // the current minute.
            String ranges = null;
            // Each of the 1440 minutes of a day, 0 to 1439, is tested once.
            for (int minute = 0; minute < 1440; minute++) {
                boolean allowed;
                // The probe DateTime and its Date are cached on dailyLimit and reused for each
                // minute, so they are changed under dailyLimit's lock; other code that locks the
                // same object does not see a probe midway through these steps.
                synchronized (dailyLimit) {
                    DateTime probe = dailyLimit.cachedTime;
                    // The probe is created at epoch 0 on first use and stored in
                    // dailyLimit.cachedTime, so later scans reuse it.
                    if (probe == null) {
                        probe = new DateTime(0L);
                        dailyLimit.cachedTime = probe;
                    }
                    // The loop counter splits into hour and minute of hour: minute 545 gives hour
                    // 9 and minute of hour 5.
                    int hour = minute / 60;
                    int minuteOfHour = minute % 60;
                    // The date fields stay constant across the scan, so only the hour and minute
                    // vary; checkFields validates them before toMillis uses them.
                    DateTime.checkFields(2000, 1, 7, hour, minuteOfHour, 0, 0);
                    long time = DateTime.toMillis(2000, 1, 7, hour, minuteOfHour, 0);
                    // The Date object is also created lazily and cached on the probe.
                    Date date = probe.cachedDate;
                    if (date == null) {
                        date = new Date();
                        probe.cachedDate = date;
                    }
                    // Setting the Date to this instant makes getTimezoneOffset report the local
                    // offset in minutes for that moment; multiplied by 60000 it becomes
                    // milliseconds added to time to form probe.millis.
                    date.setTime(time);
                    probe.millis = probe.cachedDate.getTimezoneOffset() * 60000L + time;
                    // The minute-of-day read back from the probe is the value checked against
                    // dailyLimit.minutesOfDay. It is not the loop counter, so any time zone shift
                    // applies to the lookup and not to the printed label.
                    int minuteOfDay = probe.getHours() * 60 + probe.getMinutes();
                    // allowed is computed inside the lock but used after it, since the range
                    // building below touches only local strings.
                    allowed = dailyLimit.minutesOfDay.contains(minuteOfDay);
                }
                // Example: if minutes 540 through 1019 are allowed, minute 540 opens a range with
                // formatMinutes(540) and minute 1020 closes it with "-" plus formatMinutes(1020),
                // so the printed end is the first minute that is not allowed. A later range in the
                // same day is appended after ", ".
                if (allowed) {
                    if (!inRange) {
                        ranges = (ranges == null ? "" : ranges.concat(", ")).concat(DaySchedule.formatMinutes(minute));
                        inRange = true;
                    }
                } else if (inRange) {
                    ranges = ranges + "-" + DaySchedule.formatMinutes(minute);
                    inRange = false;
                }
            }
            // A range still open after minute 1439 is closed with formatMinutes(1439); if no
            // minute was allowed, ranges stays null and the label is cleared.
            turnHours = inRange ? ranges + "-" + DaySchedule.formatMinutes(1439) : ranges;
        }
        this.turnHoursLabel.setText(turnHours);
        // Without a live ClientState.session the map counts as not found in the main store.
        final boolean inCloud = ClientState.session != null && ((PlayMappingStore) ClientState.session.networkService).findInMain(request.kind) != null;
        // When the map is found, mapNameLabel shows its translated title and mapField is hidden
        // with null text; otherwise mapField shows the title and mapNameLabel is hidden.
        if (inCloud) {
            this.mapField.setVisibility(Visibility.INVISIBLE_GONE);
            this.mapField.setText(null);
            this.mapNameLabel.setVisibility(Visibility.VISIBLE);
            this.mapNameLabel.setText(LabelFormatter.dictionary.translate(request.title));
        } else {
            this.mapField.setVisibility(Visibility.VISIBLE);
            this.mapField.setText(LabelFormatter.dictionary.translate(request.title));
            this.mapNameLabel.setVisibility(Visibility.INVISIBLE_GONE);
            this.mapNameLabel.setText(null);
        }
        // The listener is replaced on each call, even while mapField is hidden, and is built from
        // the current request with byte 20.
        this.mapField.listener = new MultiListener2(request, (byte) 20);
        AppLocale locale = AppLocale.getCurrent();
        // The scenario row depends on the translated value, not only on request.label: a null
        // label and a null translation both hide it.
        String scenario = request.label;
        String value;
        if (scenario != null) {
            value = LabelFormatter.dictionary.translateFor(locale, scenario);
        } else {
            value = null;
        }
        if (value != null) {
            this.mapScenarioRow.setVisibility(Visibility.VISIBLE);
            this.mapScenarioLabel.setText(value);
        } else {
            this.mapScenarioRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.mapScenarioLabel.setText(null);
        }
        // The AI mode's toString is shown as it is, without translation.
        if (request.aiMode != null) {
            this.difficultyRow.setVisibility(Visibility.VISIBLE);
            this.difficultyLabel.setText(request.aiMode.toString());
        } else {
            this.difficultyRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.difficultyLabel.setText(null);
        }
        // request.owner's toString fills the engine row, again without translation.
        if (request.owner != null) {
            this.engineRow.setVisibility(Visibility.VISIBLE);
            this.engineLabel.setText(request.owner.toString());
        } else {
            this.engineRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.engineLabel.setText(null);
        }
        // The digest uses the locale current at call time; a null result hides the setup row and
        // clears its label.
        String setup = gameStore.digestFormatter.formatDigest(request, AppLocale.getCurrent());
        if (setup != null) {
            this.setupRow.setVisibility(Visibility.VISIBLE);
            this.setupLabel.setText(setup);
        } else {
            this.setupRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.setupLabel.setText(null);
        }
        // describe(request, false) gives the compact options text; a null result hides the row and
        // clears its label.
        String compact = gameStore.digestFormatter.describe(request, false);
        if (compact != null) {
            this.setupOptionsRow.setVisibility(Visibility.VISIBLE);
            this.setupOptionsLabel.setText(compact);
        } else {
            this.setupOptionsRow.setVisibility(Visibility.INVISIBLE_GONE);
            this.setupOptionsLabel.setText(null);
        }
    }

}
