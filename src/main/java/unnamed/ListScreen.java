package unnamed;

public final class ListScreen extends CoinsScreenBase {

  public ScopedView presenter;
  public OptionPanel contentView;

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
