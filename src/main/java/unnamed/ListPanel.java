package unnamed;

public final class ListPanel extends BaseAction {
  public final BoxLayoutPanel content;
  public static final PanelKey KEY = new PanelKey((byte) 13);
  /** The key that ScreenFactory9 code 25 reports for the list panel it builds. */
  public static final ComponentFactory3 TYPE = new ComponentFactory3((byte) 11);

  public ListPanel(final Context4 context) {
    super(context, (byte) 9);
    this.content = UiFactory.createBoxLayout();
    // The list starts with a single settings button bound to handler kind 14.
    this.content.add(PlayerSetupScreen.wrap(new ModeHandler((byte) 14), true));
  }

  @Override
  public final Content getRoot() {
    return this.content;
  }
}
