package unnamed;

/**
 * Texts keyed by language, with the null language holding the default text. The keys keep the
 * order in which they were first put, so valueAt(i) follows that order.
 */
public final class LanguageCodeMap {
    public final ObjectList keys = new ObjectList(4, 0);
    public final ProbingObjectMap values = new ProbingObjectMap(4, 0.75F);

    public final void put(Object key, Object value) {
        if (!this.values.containsKey(key)) {
            this.keys.add(key);
        }
        this.values.put(key, value);
    }

    public final Object remove(Object key) {
        if (!this.values.containsKey(key)) {
            return null;
        }
        this.keys.removeValue(key);
        return this.values.remove(key);
    }

    public final void clear() {
        this.keys.clear();
        this.values.clear();
    }

    public final Object valueAt(int index) {
        return this.values.get(this.keys.get(index));
    }

    /** valueAt, under the name that the item list's close handler reads the chosen entry by. */
    public final Object lookup(int index) {
        return valueAt(index);
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        return this.values.containsKey(key) ? this.values.get(key) : defaultValue;
    }
}
