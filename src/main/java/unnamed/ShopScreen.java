package unnamed;

/**
 * The shop that a product purchase runs on: the app's services, whose network connection the
 * product selector's purchase is scheduled on (UiActionTask kind 21), and its shop, whose cashier
 * is the services registry: its store (Inventory) runs the shop's steps once it is installed
 * (TaskCallbackImpl kind 22 queues the removal of the shop's status label there).
 */
public final class ShopScreen {
	/** The app's services. */
	public AppServices services;
	/** The shop sold through. */
	public Shop shop;

	/** A shop: the services registry that it sells through, whose store is its cashier. */
	public static final class Shop {
		public ServiceRegistry cashier;
	}
}
