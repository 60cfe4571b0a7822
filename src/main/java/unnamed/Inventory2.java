package unnamed;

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
