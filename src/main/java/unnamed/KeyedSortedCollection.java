package unnamed;

import java.util.Comparator;

/**
 * Pairs a map with an ordered list, so entries can be looked up by key and also visited in
 * first-insertion order. Modes 0 and 1 use a ProbingObjectMap and mode 2 uses an ObjectIntHashMap of
 * counts.
 */
public final class KeyedSortedCollection<K, V> implements Comparator {
    public final Object        store;
    public final ObjectList order;
    /** The map and the list under the names that their readers use. */
    public final Object map;
    /** The map under the name the rule-set loaders read. */
    public final Object table;
    public final ObjectList values;
    /** The ordered keys, also read under these names. */
    public final ObjectList keys;
    /** The ordered keys again, under the name the insert and remove paths use; set with order. */
    private final ObjectList objectArrayList;
    public final ObjectList items;
    /** The map, for the modes that keep a ProbingObjectMap (null in the counting mode 2). */
    public final ProbingObjectMap entries;
    /** The map and the list under the names the cost tables are read by (upgrade tiers, requirements, scroll costs). */
    public final Object costs;
    public final ProbingObjectMap<K, V> amounts;
    public final ObjectList resources;
    public byte mode;

    public KeyedSortedCollection() {
        this.mode = 1;
        this.store = new ProbingObjectMap();
        this.order = new ObjectList();
        this.map = this.store;
        this.table = this.store;
        this.values = this.order;
        this.keys = this.order;
        this.objectArrayList = this.order;
        this.items = this.order;
        this.entries = this.store instanceof ProbingObjectMap ? (ProbingObjectMap) this.store : null;
        this.costs = this.store;
        this.amounts = this.entries;
        this.resources = this.order;
    }

    public KeyedSortedCollection(final int n, final float loadFactor, final byte mode) {
        this.mode = mode;
        this.store = mode == 2 ? new ObjectIntHashMap(n, loadFactor) : new ProbingObjectMap(n, loadFactor);
        this.order = new ObjectList(n, 0);
        this.map = this.store;
        this.table = this.store;
        this.values = this.order;
        this.keys = this.order;
        this.objectArrayList = this.order;
        this.items = this.order;
        this.entries = this.store instanceof ProbingObjectMap ? (ProbingObjectMap) this.store : null;
        this.costs = this.store;
        this.amounts = this.entries;
        this.resources = this.order;
    }

    public KeyedSortedCollection(final int n, final byte mode) {
        this.mode = mode;
        // An unknown mode is normalised to 0, and the store is created to match the mode that will
        // be used.
        switch (mode) {
            case 1: {
                this.store = new ProbingObjectMap(n, 0.75f);
                this.order = new ObjectList(n, 0);
                this.map = this.store;
                this.table = this.store;
                this.values = this.order;
                this.keys = this.order;
                this.objectArrayList = this.order;
                this.items = this.order;
                this.entries = this.store instanceof ProbingObjectMap ? (ProbingObjectMap) this.store : null;
                this.costs = this.store;
                this.amounts = this.entries;
                this.resources = this.order;
                return;
            }
            case 2: {
                this.order = new ObjectList(n, 0);
                this.store = new ObjectIntHashMap(n, 0.75f);
                this.map = this.store;
                this.table = this.store;
                this.values = this.order;
                this.keys = this.order;
                this.objectArrayList = this.order;
                this.items = this.order;
                this.entries = this.store instanceof ProbingObjectMap ? (ProbingObjectMap) this.store : null;
                this.costs = this.store;
                this.amounts = this.entries;
                this.resources = this.order;
                return;
            }
            default: {
                this.mode = 0;
                this.store = new ProbingObjectMap(n, 0.75f);
                this.order = new ObjectList(n, 0);
                this.map = this.store;
                this.table = this.store;
                this.values = this.order;
                this.keys = this.order;
                this.objectArrayList = this.order;
                this.items = this.order;
                this.entries = this.store instanceof ProbingObjectMap ? (ProbingObjectMap) this.store : null;
                this.costs = this.store;
                this.amounts = this.entries;
                this.resources = this.order;
                return;
            }
        }
    }

    public final void insert(final UpdateCallback object) {
        final Object key = object.getKey();
        final ProbingObjectMap objectMap = (ProbingObjectMap) this.store;
        // The list is appended only for a new key, so replacing the value of an existing key keeps
        // its original position without making a duplicate.
        if (!objectMap.containsKey(key)) {
            this.objectArrayList.add(object);
        }
        objectMap.put(key, object);
    }

    public final void setCount(final Object o, final int n) {
        final ObjectIntMap intCounter = (ObjectIntMap) this.store;
        // A negative index means the key is absent, so the list gains it once and later calls only
        // overwrite the count.
        if (intCounter.findSlot(o) < 0) {
            this.objectArrayList.add(o);
        }
        intCounter.put(o, n);
    }

    public final void put(final Object k) {
        final byte mode = this.mode;
        final Object store = this.store;
        final ObjectList order = this.order;
        // In mode 0 the list holds the stored values, so removal goes through the mapped value.
        // Other modes list the keys themselves.
        switch (mode) {
            case 0: {
                final Supplier2 supplier22 = (Supplier2) ((ProbingObjectMap) store).remove(k);
                // Removing a key that is absent leaves the list untouched.
                if (supplier22 != null) {
                    objectArrayList.removeValue(supplier22);
                    break;
                }
                break;
            }
            default: {
                objectArrayList.removeValue(k);
                if (store instanceof ObjectIntMap) { ((ObjectIntMap) store).remove((Comparable) k); break; }
                ((ProbingObjectMap)store).remove(k);
                break;
            }
        }
    }

    public final void clear() {
        this.objectArrayList.clear();
        if (this.store instanceof ObjectIntMap) { ((ObjectIntMap) this.store).clear(); return; }
        ((ProbingObjectMap) this.store).clear();
    }

    public final int getCount(final Comparable comparable) {
        // Keys with no recorded count read as 0.
        return ((ObjectIntHashMap) this.store).getOrDefault(comparable, 0);
    }

    public final int rank(final Object key) {
        return ((ObjectIntHashMap) this.store).getOrDefault(key, 0);
    }

    public final void putInt(final Object key, final int n) {
        setCount(key, n);
    }

    public final int getInt(final Object key) {
        return rank(key);
    }

    public final void put(final Object key, final Object value) {
        putValue(key, value);
    }

    /** Files the value under the key, as putValue; the map editor stores a province outline with it. */
    public final void placeAt(final Object key, final Object value) {
        putValue(key, value);
    }

    /** Files the value under the key, as putValue; the map editor stores a link's points with it. */
    public final void addLink(final Object key, final Object value) {
        putValue(key, value);
    }

    /** Files the value under the key, as putValue; the settings screen keeps each row's button under its entry's key. */
    public final void insert(final Object key, final Object value) {
        putValue(key, value);
    }

    public final void putValue(final Object key, final Object f) {
        final ProbingObjectMap objectMap = (ProbingObjectMap) this.store;
        if (!objectMap.containsKey(key)) {
            this.objectArrayList.add(key);
        }
        objectMap.put(key, f);
    }

    /**
     * A key present with a null value returns null, not v.
     */
    public final Object getOrDefault(final Object key, final Object v) {
        final ProbingObjectMap objectMap = (ProbingObjectMap) this.store;
        if (objectMap.containsKey(key)) {
            return objectMap.get(key);
        }
        return v;
    }

    /**
     * This assumes the list holds Supplier2 entries, as it does when they are added through
     * insert.
     */
    public final Supplier2 getAt(final int n) {
        return (Supplier2) this.objectArrayList.get(n);
    }

    public final Object valueAt(final int n) {
        // Looks up by the list element, so this fits modes where the list holds keys.
        return ((ProbingObjectMap) this.store).get(this.objectArrayList.get(n));
    }

    public final Object item(final int n) {
        return valueAt(n);
    }

    public final void add(final UpdateCallback object) {
        insert(object);
    }

    /** Removes the entry filed under k, as put(k) does, and returns the value it held (in mode 2 its count; null if none). */
    public final Object remove(final Object k) {
        final Object removed = this.entries != null ? this.entries.get(k) : ((ObjectIntMap) this.store).findSlot(k) < 0 ? null : (Object) getInt(k);
        put(k);
        return removed;
    }

    /** Removes the entry filed under the id, as remove does. */
    public final void removeById(final UnsignedByte id) {
        put(id);
    }

    /** The n-th value: in mode 0 the list holds the values, in the other modes their keys. */
    public final Object get(final int n) {
        return mode == 0 ? this.order.get(n) : valueAt(n);
    }

    public final Object getEntry(final int n) {
        return get(n);
    }

    public final Object getValueAt(final int n) {
        return valueAt(n);
    }

    /** The n-th key: in mode 0 the key of the listed value, in the other modes the listed key. */
    public final Object getKeyAt(final int n) {
        return mode == 0 ? ((UpdateCallback) this.order.get(n)).getKey() : this.order.get(n);
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final byte mode = this.mode;
        final Object store = this.store;
        int n = 1;
        // Mode 2 and other values order by stored count, and absent keys count as 0. Modes 0 and 1
        // compare naturally and sort null after non-null.
        switch (mode) {
            default: {
                final ObjectIntMap intCounter = (ObjectIntMap) store;
                final int b = intCounter.getOrDefault(o, 0);
                final int b2 = intCounter.getOrDefault(o2, 0);
                if (b < b2) {
                    n = -1;
                    break;
                }
                if (b <= b2) {
                    n = 0;
                    break;
                }
                break;
            }
            // Mode 0 compares the objects themselves. Mode 1 compares the values mapped to them.
            case 0: {
                final Supplier2 supplier = (Supplier2) o;
                final Supplier2 supplier2 = (Supplier2) o2;
                if (supplier == null) {
                    if (supplier2 == null) {
                        n = 0;
                        break;
                    }
                    break;
                }
                else {
                    if (supplier2 == null) {
                        n = -1;
                        break;
                    }
                    n = ((Comparable) supplier).compareTo(supplier2);
                    break;
                }
            }
            case 1: {
                final ProbingObjectMap objectMap = (ProbingObjectMap) store;
                final Object c = objectMap.get(o);
                final Object c2 = objectMap.get(o2);
                if (c == null) {
                    if (c2 == null) {
                        n = 0;
                        break;
                    }
                    break;
                }
                else {
                    if (c2 == null) {
                        n = -1;
                        break;
                    }
                    n = ((Comparable) c).compareTo(c2);
                    break;
                }
            }
        }
        return n;
    }

    @Override
    public final String toString() {
        final byte mode = this.mode;
        final Object store = this.store;
        switch (mode) {
            default: {
                return ((ObjectIntMap) store).toString();
            }
            case 0: {
                return ((ProbingObjectMap) store).toString();
            }
            case 1: {
                return ((ProbingObjectMap) store).toString();
            }
        }
    }

}
