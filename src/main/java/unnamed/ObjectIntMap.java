package unnamed;

/** The name some callers use for ObjectIntHashMap, its only implementation; it declares that class's public methods. */
public interface ObjectIntMap {
    int getOrDefault(Object key, int defaultValue);
    int findSlot(Object key);
    int hashSlot(Object key);
    void put(Object key, int value);
    void remove(Comparable<?> key);
    void clear();
}
