/*
 * Stores distinct objects, null included, in an array probed linearly. findSlot returns either the
 * slot of a hit or the encoded free slot where add places the key. add doubles the table once size
 * reaches threshold, and remove shifts later entries back so no probe chain breaks. Null is stored
 * as AppContext.NULL_KEY because a null cell marks an empty slot.
 */
package unnamed;

import java.util.Arrays;

/** An open-addressing hash set with linear probing. */
public final class ObjectHashSet {
    public int mask;
    public final float loadFactor;
    public int size;
    public int threshold;
    public int shift;
    public Object[] table;
    /** The set's id, as the nation panel compares it to see whether a nation's set changed (NationManagePanel); nothing sets it yet. */
    public int id;

    public ObjectHashSet(int init) { this(init, 0.8F); }

    public ObjectHashSet(int init, float loadFactor) {
        if (loadFactor <= 0.0F || loadFactor >= 1.0F) {  ExceptionHelper.throwIllegalArgument("loadFactor must be > 0 and < 1: " + loadFactor); }

        this.loadFactor = loadFactor;

        // Masking needs ts to be a power of two, and shift keeps the top bits of slotFor's 64-bit
        // product; ts = 16 gives mask 15 and shift 60, so 4 bits remain.
        int ts = AppContext.tableSize(init, loadFactor);
        this.threshold = (int)((float)ts * loadFactor);
        this.mask = ts - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        this.table = new Object[ts];
    }

    public final boolean add(Object key) {
        int p = this.findSlot(key);
        if (p >= 0) { return false; }
        // findSlot encodes a free slot as -(slot + 1); p = -4 writes slot 3.
        this.table[-(p + 1)] = key == null ? AppContext.NULL_KEY : key;
        if (++this.size >= this.threshold) {
            int newSize = this.table.length << 1;
            int oSize = this.table.length;
            this.threshold = (int)((float)newSize * this.loadFactor);
            this.mask = newSize - 1;
            this.shift = Long.numberOfLeadingZeros(this.mask);
            Object[] oEntries = this.table;
            this.table = new Object[newSize];
            int oldEnd = this.size;

            if (oldEnd > 0) {
                // Each old entry goes to its hash slot in the doubled table, stepping past
                // occupied cells; entries are already distinct, so no equality test is needed.
                for (int i = 0; i < oSize; ++i) {
                    Object key2 = oEntries[i];
                    if (key2 != null) {
                        Object[] d = this.table;
                        int q2 = this.slotFor(key2);
                        while (d[q2] != null) { q2 = (q2 + 1) & this.mask; }
                        d[q2] = key2;
                    }
                }
            }
        }
        return true;
    }

    public final void clear() {
        if (this.size == 0) { return; }
        this.size = 0;
        Arrays.fill(this.table, null);
    }
    public final boolean contains(Object k) { return this.findSlot(k) >= 0; }

    /** The same as contains. */
    public final boolean accepts(Object k) { return contains(k); }
    /** Returns the slot of the key, or -(insertion slot + 1) if absent. */
    public final int findSlot(Object k) {
        Object[] f = this.table;
        if (k == null) {
            int e;
            // null and NULL_KEY both hash to slot 0, and NULL_KEY is matched by identity; the
            // first empty cell ends the scan and becomes the insertion point.
            for(e = this.slotFor(k); f[e] != null; e = e + 1 & this.mask) { if (f[e] == AppContext.NULL_KEY) { return e; } }
            return -(e + 1);
        }
        int ee;
        for(ee = this.slotFor(k); f[ee] != null; ee = ee + 1 & this.mask) { if (f[ee].equals(k)) { return ee; } }
        return -(ee + 1);
    }
    public final int slotFor(Object key) {
        // Multiplying by a large odd constant and keeping the top bits spreads hash codes over the
        // slots.
        if (key == null || key == AppContext.NULL_KEY) { return 0; }
        else { return (int)((long)key.hashCode() * -7046029254386353131L >>> this.shift); }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ObjectHashSet)) { return false; }
        ObjectHashSet a = (ObjectHashSet) o;
        if (a.size != this.size) { return false; }
        for (Object i: this.table) { if (i != null && !a.contains(i)) { return false; } }
        return true;
    }

    public final void remove(Object o) {
        int h = this.findSlot(o);
        if (h < 0) { return; }
        Object[] k = this.table;
        int m = this.mask;
        int r = h + 1;
        Object v;
        // An entry at r moves into the hole at h when its home p is cyclically no closer to r than
        // h is, and the hole then moves to r. With mask 7, hole 2 and an entry at 3 whose home is
        // 2, the distances are 1 > 0, so it moves.
        while ((v = k[r = r & m]) != null) {
            int p = this.slotFor(v);
            if (((r - p) & m) > ((h - p) & m)) {
                k[h] = v;
                h = r;
            }
            ++r;
        }
        k[h] = null;
        --this.size;
    }
    @Override
    public final int hashCode() {
        // Adds the element hashes to size, so slot order does not affect the result.
        int h = this.size;
        for (Object i: this.table) { if (i != null) { h += i.hashCode(); } }
        return h;
    }
    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder();
        a.append('{');
        String comma = "";
        if (this.size != 0) {
            CsvWriter b = new CsvWriter(32);
            Object[] k = this.table;
            int i = k.length;
            // The first loop writes the first element found from the end without a separator, and
            // the second loop writes each later one after ", ", giving {a, b} in reverse slot
            // order.
            while (i-- > 0) {
                Object v = k[i];
                if (v != null) {
                    if (v == AppContext.NULL_KEY) { b.appendText("(null)"); } else { b.appendValue(v == this ? "(this)" : v); }
                    break;
                }
            }
            while (i-- > 0) {
                Object v = k[i];
                if (v != null) {
                    b.appendText(", ");
                    if (v == AppContext.NULL_KEY) { b.appendText("(null)"); } else { b.appendValue(v == this ? "(this)" : v); }
                }
            }
            comma = b.toString();
        }
        a.append(comma);
        a.append('}');
        return a.toString();
    }

    /** Empties the set, as clear. */
    public final void reset() {
        clear();
    }
}
