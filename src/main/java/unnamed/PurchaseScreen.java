package unnamed;

public final class PurchaseScreen extends CoinsScreenBase {
  public static final TaskFactory purchaseKey = new TaskFactory((byte)25);
  /** The type key of the screen that ComponentFactory4 kind 23 builds: TaskFactory variant 0. */
  public static final TaskFactory TYPE_DEFAULT = new TaskFactory((byte)0);

  public SkuItem buyer;
  public MapTexture purchaseInfo;
  public KeyboardSkin inventory;
  public Inventory purchaseCallback;
  /**
   * The entry that the screen's text belongs to, null while a new one is made: the cost notice
   * (VisibilityBinding) counts the create fee only without one, and the link fee only when it is
   * not a texture.
   */
  public ComparableValueBox dataSource;

  public PurchaseScreen(Object priceFetchCallback, byte resultCallback) {
    super(priceFetchCallback, resultCallback);
  }

  public PurchaseScreen(Object context) {
    this(context, (byte)9);
  }

  @Override
  public final void onPurchase(UiHost host, int price, int months) {
    AppHelpers.logNotice("XUInventoryBuy.open(...)");
    final var label = Formatter.translatedLabel(LogSettings.current,
        "purchasing[i18n]: purchasing", new StringBuilder(), "...", true);
    purchaseCallback.makePurchase(
        new MultiActionCallback(this, label, (byte)8),
        buyer,
        purchaseInfo);
  }
}
