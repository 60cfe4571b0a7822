/*
 * Lays out the rankings panel by wiring the resolved match session to a new options panel, the
 * session's primary router and the match type store. The session must be a MatchmakingScreen. The
 * screen's clan list is then refilled from the store's configured match types. The first peer and
 * the first clan are selected, and joinSelected runs before the options panel is placed in a
 * scroll pane and shown in a titled panel.
 */
package unnamed;

public final class RankingsScreen extends CoinsScreenBase {
   public static final StageFactory2 FACTORY = new StageFactory2((byte)8);
   public static final StageFactory2 KEY = FACTORY;

   public RankingsScreen(Object context, byte kind) {
      super(context, kind);
   }

   @Override
   public void onLayout(UiHost host, int width, int height) {
      NetworkComponentsProvider session = ClientState.session;
      BaseSession matchSession = (BaseSession)((IconLinkResolver)this.context).resolve(BaseSession.DEFAULT_VALUE);
      Router router = ((NetworkInitializer)session.appContext).primaryRouter;
      MatchTypeResolver matchTypes = ((StatisticsBase)session.executorProvider).store;
      GameOptionsPanel optionsPanel = new GameOptionsPanel(matchSession);
      PlayerKickHandler kickHandler = new PlayerKickHandler(optionsPanel);
      // The resolved session must be a MatchmakingScreen, or this cast throws ClassCastException.
      MatchmakingScreen screen = (MatchmakingScreen)matchSession;
      screen.settings = kickHandler;
      screen.queueHandle = router;
      screen.lobby = matchTypes;
      SelectBox clans = screen.clanList;
      // The list is cleared before refilling, so repeated layouts do not add duplicates; entries
      // follow the config's index order, each shown as the translated name of its key.
      clans.clearItems();

      for(int i = 0; i < matchTypes.config.size(); ++i) {
         MatchConfig names = matchTypes.config;
         int key = names.keyAt(i);
         String name = names.nameOf(key);
         CharSequence text = MarkupText.toCharSequence(Localizer.logger.translate(name));
         clans.addItemWithActions(text, null, null);
      }

      // The invite button starts disabled, and selection happens only after the list is filled, so
      // index 0 refers to the first match type.
      screen.inviteButton.setState(Enabled.DISABLED);
      screen.peerList.setSelectedIndex(0);
      clans.setSelectedIndex(0);
      screen.joinSelected();
      ChildWidget panelStyle = AppContext.theme.panelStyle();
      OptionPanel panel = new OptionPanel(panelStyle, null, null, null);
      panel.title = Localizer.logger.translate("Rankings[i18n]: Rankings");
      ThemeFactory theme = AppContext.theme;
      ScrollPane scrollPane = GameUtils2.createScrollPane(theme, theme);
      panel.setContent(AppHelpers.createGridCell(new ScrollBar((Layout)scrollPane, (Content)optionsPanel), 20, 640));
      host.show(panel);
   }
}
