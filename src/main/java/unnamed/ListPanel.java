package unnamed;

public final class ListPanel extends BaseAction {
  public final BoxLayoutPanel content;
  /**
   * The feed panel's parts, as GameActionTask reads them: the list the messages go into (the
   * panel's own content box), the chart wrapper that it unwraps into that list once (and then
   * nulls), and the feed that loads the messages, which the panel's refresh button (ActionHandler6
   * kind 2) reloads.
   */
  public final BoxLayoutPanel contentPanel;
  public BaseContainerView chart;
  public ThreadMessageFeed loader;
  public static final PanelKey KEY = new PanelKey((byte) 13);
  /** The key that ScreenFactory9 code 25 reports for the list panel it builds. */
  public static final ComponentFactory3 TYPE = new ComponentFactory3((byte) 11);

  public ListPanel(final IconLinkResolver context) {
    super(context, (byte) 9);
    this.content = UiFactory.createBoxLayout();
    this.contentPanel = this.content;
    // The list starts with a single settings button bound to handler kind 14.
    this.content.add(PlayerSetupScreen.wrap(new ModeHandler((byte) 14), true));
  }

  @Override
  public final Content getRoot() {
    return this.content;
  }
}
