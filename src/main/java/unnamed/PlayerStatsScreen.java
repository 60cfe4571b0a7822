/*
 * Builds the player stats panel on each layout pass. A loading label goes into an aligned layout,
 * and a load of xui/map.json starts with an ActionCallback that holds the session and that layout.
 * The layout is then placed in a grid inside a scroll pane within a titled panel shown on the
 * host. Each layout pass builds a new panel and starts another load.
 */
package unnamed;

public final class PlayerStatsScreen extends CoinsScreenBase {
   public static final ScreenFactory5 FACTORY = new ScreenFactory5((byte)1);
   public static final ScreenFactory5 TYPE = FACTORY;

   public PlayerStatsScreen(Object context, byte kind) {
      super(context, kind);
   }

   @Override
   public void onLayout(UiHost host, int width, int height) {
      NetworkComponentsProvider session = ClientState.session;
      AlignedLayout layout = AppHelpers.createLayout();
      StringBuilder builder = new StringBuilder();
      String loadingText = Formatter.format(Localizer.logger, "loading[i18n]: loading", builder, "...");
      layout.setContent(new TextLabel4(loadingText));
      ActionCallback callback = new ActionCallback(session, layout);
      PlatformBase app = GameContext.get();
      FileNode mapFile = app.file("xui/map.json", false);
      // The task is built with kind 13, the callback and the same file handle that is then passed
      // to loadWithHandler.
      CallbackTask2 task = new CallbackTask2((byte)13, callback, mapFile, false);
      DataLoader.loadWithHandler(task, mapFile, null);
      ((IconLinkResolver)this.context).getClass();
      ChildWidget panelStyle = AppContext.theme.panelStyle();
      OptionPanel panel = new OptionPanel(panelStyle, null, null, null);
      panel.title = Localizer.logger.translate("PlayerStats[i18n]: Player Stats");
      ThemeFactory theme = AppContext.theme;
      ScrollPane scrollPane = GameUtils2.createScrollPane(theme, theme);
      ComponentHandle grid = AppHelpers.createGrid(layout, 6, 2, 0, 8);
      panel.setContent(AppHelpers.createAlignedBox(480, 800, 10, new ScrollBar((Layout)scrollPane, (Content)grid)));
      host.show(panel);
   }
}
