package unnamed;

/**
 * Insertion-ordered set: the hash set rejects duplicates and the list keeps the order in which
 * items were added.
 */
public final class DualIndexSet {
  public final ObjectHashSet indexSet;
  public final ObjectList orderList;
  /** The same set and list under the names the ballot and editor code read. */
  public final ObjectHashSet entries;
  public final ObjectList items;
  /** The list again, as the tile panel reads a province's terrain features. */
  public final ObjectList features;

  public DualIndexSet(int capacity) {
    indexSet = new ObjectHashSet(capacity, 0.75F);
    orderList = new ObjectList<>(capacity, 0);
    entries = indexSet;
    items = orderList;
    features = orderList;
  }

  public final void removeItem(Object item) {
    orderList.remove(item);
    indexSet.remove(item);
  }

  public final void clearAll() {
    orderList.clear();
    indexSet.clear();
  }

  public final void addItem(Object item) {
    // Only newly added items are appended, so the list never holds duplicates.
    if (indexSet.add(item)) orderList.add(item);
  }

  @Override
  public final String toString() {
    return orderList.toString();
  }

  /** The set operations under the names the visibility and press steps use. */
  public final void add(Object item) {
    addItem(item);
  }

  public final void remove(Object item) {
    removeItem(item);
  }

  public final void clear() {
    clearAll();
  }

  /**
   * For a province's terrain features: whether one blocks passage, a hill, rock or volcano (the
   * BLOCK_ biomes that Province.isMountainous checks).
   */
  public final boolean isBlocked() {
    return indexSet.contains(Biome.BLOCK_HILL) || indexSet.contains(Biome.BLOCK_ROCK) || indexSet.contains(Biome.BLOCK_FIRE);
  }
}
