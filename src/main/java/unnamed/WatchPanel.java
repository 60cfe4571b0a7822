/*
 * Builds the watch settings panel once in its constructor and hands it out through getContent: an
 * All Games row with a Watch button bound to a tagged action on this panel, a Watch Mode row with
 * a direct toggle whose changes go to an ActionHandler6 on this panel, and a note that direct mode
 * offers no join option. The rows sit in a column inside a styled box added to the field root.
 */
package unnamed;

public final class WatchPanel extends CoinsScreenBase {
    /**
     * Shared creator for this panel type, built with code 10.
     */
    public static final PanelCreator CREATOR = new PanelCreator((byte) 10);
    /** The name ProfilePanelController looks the cached panel up by. */
    public static final PanelCreator DEFAULT_TEMPLATE = CREATOR;

    public NetworkComponentsProvider callback;
    public final BoxLayoutPanel root;
    public final PressableButton watchButton;

    public WatchPanel(Context4 record) {
        super(record, (byte) 9);
        // The field root holds the finished panel; the local root declared next shadows it, so
        // every root.add before the final this.root.add fills the inner column, not the field.
        this.root = UiFactory.box(8);

        BoxLayoutPanel root = UiFactory.box(3);

        IconLabelView icon = AppContext.skin.icon();
        String watchLabel = Formatter.translateWith(Localizer.instance, "Watch[i18n]: Watch", new StringBuilder(), "...");
        Button watch = new Button(icon, watchLabel, null, null);
        watch.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        // Presses on Watch reach this panel through the tagged action with tag 27.
        TaggedAction watchAction = new TaggedAction(this, (byte) 27);
        watch.action = watchAction;

        SelectionPanel allGamesStyle = AppContext.skin.labelStyle();
        Content allGamesCell = UiFactory.indent(8, UiFactory.wrap(UiFactory.tinted(-2130706433, new TextWidget2(allGamesStyle, Formatter.translateWith(Localizer.instance, "AllGames[i18n]: All Games", new StringBuilder(), ":")))));
        Content watchCell = UiFactory.width(140, watch);
        Content[] allGamesCells = {allGamesCell, watchCell};

        GameDisplayOptionsPanel row = new GameDisplayOptionsPanel("-.", allGamesCells, (byte) 1);

        root.add(row, false);

        ThemeFactory skin = AppContext.skin;
        SceneContext checkStyle = UiUtils.checkStyle(skin, skin);
        this.watchButton = new PressableButton(checkStyle);
        // The toggle starts from JsonParser.watchEnabled as read at construction time.
        this.watchButton.toggled = JsonParser.watchEnabled;
        // Toggle changes go to an ActionHandler6 with tag 1 on this panel.
        ActionHandler6 modeUpdater = new ActionHandler6(this, (byte) 1);
        this.watchButton.listener = modeUpdater;

        SelectionPanel modeStyle = AppContext.skin.labelStyle();
        String modeLabel = Formatter.translateWith(Localizer.instance, "WatchMode[i18n]: Watch Mode", new StringBuilder(), ":");
        LayoutWrapper modeCell = UiFactory.indent(8, UiFactory.wrap(UiFactory.tinted(-2130706433, new TextWidget2(modeStyle, modeLabel))));
        StringBuilder directBuilder = new StringBuilder(" ");
        String directLabel = UiUtils.prefixed(Localizer.instance, "direct[i18n]: direct", directBuilder);
        Content[] directCells = {this.watchButton, UiFactory.wrap(UiFactory.tinted(-2130706433, new TextWidget2(directLabel)))};

        Content directRow = UiFactory.width(140, new GameDisplayOptionsPanel(".-", directCells, (byte) 1));
        Content[] modeCells = {modeCell, directRow};

        // row is reused: it first held the All Games row, already added, and now holds the mode
        // row, which is stacked with the info row below it.
        row = new GameDisplayOptionsPanel("-.", modeCells, (byte) 1);

        Spacer spacer = UiFactory.spacer();
        SettingsView infoStyle = AppContext.skin.smallStyle();
        String transKey = "WatchModeDirectInfoETC[i18n]: No join option if watch mode is 'direct'.";

        String infoText = Localizer.instance.translate(transKey);
        ShadowLabel info = new ShadowLabel(infoStyle, infoText, (byte) 0);
        Content[] infoCells = {spacer, UiFactory.width(135, UiFactory.tinted(-2130706433, info))};

        Content infoRow = new GameDisplayOptionsPanel("-.", infoCells, (byte) 1);
        Content[] modeRows = {row, infoRow};

        row = new GameDisplayOptionsPanel("..", modeRows, (byte) 2);

        root.add(row, false);

        ExtendedFsView panelStyle = AppContext.skin.getPanelStyle();
        Content[] rootCells = {root};

        GameDisplayOptionsPanel body = new GameDisplayOptionsPanel(".", rootCells, (byte) 2);

        // The styled box is the only child added to the field root, with the true flag.
        this.root.add(new HandlerBox(panelStyle, body, (byte) 1), true);
    }


    @Override
    public final Content getContent() {
        return this.root;
    }

    /**
     * A game link handed on from a chat's game entry (ChatActionHandler): the watch panel opens
     * the game it names, as a watched game is opened from its game:// link.
     */
    public final void sendMessage(String link) {
        PageLauncher.tryOpenGameUrl(link);
    }
}
