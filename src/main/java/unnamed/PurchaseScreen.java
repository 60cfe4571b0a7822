package unnamed;

public final class PurchaseScreen extends CoinsScreenBase {
  public static final TaskFactory purchaseKey = new TaskFactory((byte)25);

  public SkuItem buyer;
  public MapTexture purchaseInfo;
  public KeyboardSkin inventory;
  public Inventory purchaseCallback;

  public PurchaseScreen(Object priceFetchCallback, byte resultCallback) {
    super(priceFetchCallback, resultCallback);
  }

  @Override
  public final void onPurchase(UiHost host, int price, int months) {
    AppHelpers.logNotice("XUInventoryBuy.open(...)");
    final var label = Formatter.translatedLabel(LogSettings.current,
        "purchasing[i18n]: purchasing", new StringBuilder(), "...", true);
    purchaseCallback.purchase(
        new MultiActionCallback(this, label, (byte)8),
        buyer,
        purchaseInfo);
  }
}
