/*
 * Declares lookups of Province entries by int position or by UnsignedByte id, per-entry queries,
 * two index rebuilds, and counts and totals, several computed against a GameWorld passed in.
 */
package unnamed;

/** The name some callers use for SpriteStatsCache, its only implementation; it declares that class's public methods. */
public interface RegionTable {
    long totalPlaybackWeight(GameWorld world);
    int visibleFrameCount(GameWorld world);
    int totalVisibleSize(GameWorld world);
    int activeCount();
    /**
     * Several methods share the same signature (int or UnsignedByte in, Province out); the
     * interface does not require them to agree.
     */
    Province nodeAt(int index);
    Province nodeFor(UnsignedByte id);
    Province get(int index);
    Province province(UnsignedByte id);
    Province findProvince(UnsignedByte id);
    Province findById(UnsignedByte id);
    Province findRegion(UnsignedByte id);
    Province lookup(UnsignedByte id);
    Province valueAt(int index);
    Province getProvince(int index);
    Province getProvince(UnsignedByte id);
    int size();
    int count();
    int getProvinceCount();
    Province getTile(UnsignedByte id);
    int countLand();
    /**
     * Takes no argument and returns nothing, so any effect is on the implementation's own state.
     */
    void reindex();
    int countOf(Province n);
    int indexOf(Province n);
    boolean containsKey(Province n);
    boolean isExpired(Province n);
    void rebuildIndex();
    Province findByKey(UnsignedByte id);
    int getCount();
    long getTotal();
    long totalValue(GameWorld world);
    long getBase(GameWorld world);
    long getBonus(GameWorld world);
    long countTroops(GameWorld world);
    int countOccupiable(GameWorld world);
    int countTotal(GameWorld world);
    int countRegions(GameWorld world);
    Province get(UnsignedByte id);
    int countWeight(GameWorld world);
}
