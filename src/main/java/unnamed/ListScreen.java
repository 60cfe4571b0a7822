package unnamed;

public final class ListScreen extends CoinsScreenBase {

  public ScopedView presenter;
  public OptionPanel contentView;

  /** The list's data source: RefreshTask (every mode) asks it to load the rows again. */
  public Dialog adapter;

  /** The load in flight; UiActionTask kind 13 calls it off, and cancelling reloads the list. */
  public Operation loader;

  /**
   * presenter and contentView are left null and must be set before addView is called.
   */
  public ListScreen(Object object, byte kind) {
    super(object, kind);
  }

  @Override
  public final void addView(TextLayout2 host, int w, int h) {
    host.addChild(contentView);
  }

  public static final ServiceFactory2 SPEC = new ServiceFactory2((byte) 2);
}
