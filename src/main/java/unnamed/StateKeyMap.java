package unnamed;

public interface StateKeyMap<K, V> {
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
