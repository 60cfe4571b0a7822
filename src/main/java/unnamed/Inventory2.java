package unnamed;

/** The name some callers use for ServiceRegistry, its only implementation; it declares that class's public methods. */
public interface Inventory2 {
    PurchaseRecord2 findProduct(TimeUnitValue key);
    Inventory getCurrent();
    TimeUnitValue[] toArray();
    void reload();
    void dispose();
    EarningsSummary getPendingPurchase();
    EarningsSummary get();
    EarningsSummary getStats();
    DiscoveryCashierAdapter findMissingUnlocks(TrackedObject ao, boolean forceUnlock);
    DiscoveryCashierAdapter findMissingDefaults();

    TimeUnitValue vipPass = ServiceRegistry.vipPass;
}
