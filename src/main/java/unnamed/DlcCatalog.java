package unnamed;

/**
 * The DLC catalog of a store that also sells products as DLC (ServiceRegistry.catalog): map holds,
 * for each product key sold as a DLC, its DLC entry; a purchase then asks whether to buy the DLC or
 * in-app (TaggedCallback3).
 */
public final class DlcCatalog {
	public Object map;
}
