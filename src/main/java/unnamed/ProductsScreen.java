/*
 * Shows the parent's products presenter in a 380 by 380 scroll area inside a rounded OptionPanel
 * titled with the translated "Products". addView adds that panel to the host and ignores the given
 * width and height.
 */
package unnamed;

public final class ProductsScreen extends CoinsScreenBase {
  public final ScopedView presenter;
  public final OptionPanel contentView;

  public ProductsScreen(IconLinkResolver parent) {
    super(parent, (byte) 9);
    presenter = new ScopedView((ProductsPresenter) parent.getCachedFont(ProductsPresenter.KEY));
    contentView = new OptionPanel(AppContext.theme.newRoundedLayer(), null, null, null);
    contentView.title = LogSettings.instance.translate("Products[i18n]: Products");
    contentView.setContent(
        AppHelpers.wrapSized(
            new ScrollBar(
                GameUtils2.createScrollModel(AppContext.theme, AppContext.theme), presenter),
            380,
            380));
  }

  @Override
  public final void addView(TextLayout2 host, int w, int h) {
    host.addChild(contentView);
  }

  /**
   * DEFAULTS, TYPE and KEY all refer to this one object, so lookups under any of the three names
   * match.
   */
  public static final Defaults2 DEFAULTS = new Defaults2((byte) 21);
  /** The same key under the names that ComponentFactory code 25 and the purchase list read. */
  public static final Defaults2 TYPE = DEFAULTS;
  public static final Defaults2 KEY = DEFAULTS;
}
