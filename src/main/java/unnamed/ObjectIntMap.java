package unnamed;

public interface ObjectIntMap {
    int getOrDefault(Object key, int defaultValue);
    int findSlot(Object key);
    int hashSlot(Object key);
    void put(Object key, int value);
    void remove(Comparable<?> key);
}
