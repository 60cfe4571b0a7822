package unnamed;

/**
 * The Existing Purchases section of the maps menu (MenuScreen kind 3, on Apple devices): one line
 * per product of the session's cashier that the player owns, that is whose entitlement is usable,
 * as the profile's products list (ModeTask kind 4) picks them. The lines are rebuilt from the
 * cashier each time the content is asked for, so a restored purchase shows on the next opening.
 */
public final class PurchasesPanel extends CoinsScreenBase {
	/** The key that builds the purchases section in a context (AppContext.registry.create). */
	public static final GameUtil KEY = new Factory();

	/** The session whose cashier holds the products; set by the menu before it shows the section. */
	public NetworkComponentsProvider session;

	/** The product lines, two pixels apart. */
	public final BoxLayoutPanel list = UiFactory.stack(2);

	public PurchasesPanel(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		this.list.removeAllChildren();
		NetworkComponentsProvider session = this.session;
		if (session != null) {
			Inventory cashier = ((ServiceRegistry) session.iconProvider).cashier;
			TimeUnitValue[] ids = cashier.getProductIds();
			for (int i = 0; i < ids.length; i++) {
				BalanceEntry entitlement = cashier.findEntry(ids[i]);
				PurchaseRecord2 product = cashier.getProduct(ids[i]);
				// Only products with an active entitlement are purchases the player has.
				if (entitlement != null && entitlement.isUsable() && product != null) {
					this.list.addChild(new TextWidget2(Localizer.logger.translate(product.title)), false);
				}
			}
		}
		return this.list;
	}

	/** The key of the purchases section, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 22);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return PurchasesPanel.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new PurchasesPanel(context);
		}
	}
}
