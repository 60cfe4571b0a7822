/*
 * Places a board-view panel and a sidebar panel side by side in a ChartContainer drawn over a
 * themed background; both presenters are fetched from the parent resolver. getContent returns that
 * container.
 */
package unnamed;

public final class ChartScreen extends CoinsScreenBase {
  public static final ServiceFactory2 SPEC = new ServiceFactory2((byte) 14);
  public static final ServiceFactory2 TYPE = SPEC;
  public final ScopedView chartPanel;
  public final ScopedView legendPanel;
  public final ChartContainer container;

  public ChartScreen(IconLinkResolver parent) {
    super(parent, (byte) 9);
    BoardView chartPresenter = (BoardView) parent.lookup(BoardView.TYPE);
    ScopedView panel = new ScopedView(chartPresenter);
    // The board presenter's listener is replaced by a PanelCallback of kind 13 bound to its new
    // panel, and its state is cleared.
    chartPresenter.listener = new PanelCallback(panel, (byte) 13);
    chartPresenter.state = null;
    chartPanel = panel;
    GameSidebarPanel legendPresenter = (GameSidebarPanel) parent.getCachedFont(GameSidebarPanel.PANEL_PADDING);
    ScopedView panel2 = new ScopedView(legendPresenter);
    // The sidebar presenter gets no listener, so only the board panel reports back.
    legendPresenter.listener = null;
    legendPanel = panel2;
    LayoutStyle layoutStyle = AppContext.theme.newLayoutStyle();
    Orientation orientation = Orientation.HORIZONTAL;
    container = new ChartContainer(this, layoutStyle);
    ThemeFactory theme = AppContext.theme;
    BackgroundStyle style = StyleHelpers.backgroundStyle(theme, theme);
    container.setDecoration(new StyledBackground(style), true);
  }

  @Override
  public final Content getContent() {
    return container;
  }
}
