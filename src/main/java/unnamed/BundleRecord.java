package unnamed;

/**
 * One coin pack that the promo generator can hand out: the pack's product id, the name that the
 * generator's type list shows, and what the pack grants, one entry per product with its amount.
 */
public final class BundleRecord {
    public final SmallInt factory;
    public final String name;
    public final TimedEntry4[] items;

    public BundleRecord(SmallInt factory, String name, TimedEntry4[] items) {
        this.factory = factory;
        this.name = name;
        this.items = items;
    }
}
