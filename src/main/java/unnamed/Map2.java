package unnamed;

/** The name some callers use for ProbingObjectMap, its only implementation; it declares that class's public methods. */
public interface Map2<K, V> {
    void clear();
    void reset();
    boolean containsKey(Object key);
    V get(Object key);
    int indexOf(Object key);
    int hashIndex(Object key);
    void put(Object key, Object value);
    Object remove(Object key);
    void resize(int newSize);
}
