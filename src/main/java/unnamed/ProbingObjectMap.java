/*
 * Open-addressing hash map with linear probing: keys and values sit in two parallel arrays at the
 * same index, and a null key is stored as AppContext.nullKey. The table doubles once size reaches
 * threshold. indexOf drives every lookup and returns either the key's slot or the negated
 * insertion slot, which put decodes. remove closes the gap by shifting later entries of the probe
 * run back, so lookups never stop early at a false empty slot.
 */
package unnamed;

import java.util.Arrays;

public final class ProbingObjectMap<K, V> implements KeyValueStore<K, V>, Map2<K, V>, ObjectMap<K, V>, StateKeyMap<K, V> {
  public final float loadFactor;
  public int threshold, mask; public int shift;
  public int size;
  public Object[] keys, values;

  public ProbingObjectMap()                   {     this(51, 0.8f); }

  public ProbingObjectMap(int initialCapacity)   {  this(initialCapacity, 0.8f); }

  public ProbingObjectMap(int initialCapacity, float loadFactor) {
    if (loadFactor <= 0 || loadFactor >= 1) {
      ExceptionHelper.throwIllegalArgument(TextUtil.concat("loadFactor must be > 0 and < 1: ", loadFactor));
      throw null;
    }
    this.loadFactor = loadFactor;

    int tableSize = AppContext.tableSize(initialCapacity, loadFactor);
    threshold = (int)(tableSize * loadFactor);
    // shift is the count of leading zeros of mask as a long, so hashIndex keeps only the top bits
    // of the 64-bit product: mask 63 gives shift 58 and indexes 0 to 63.
    shift     = Long.numberOfLeadingZeros(mask = tableSize - 1);

    keys   = new Object[tableSize];
    values = new Object[tableSize];
  }

  public final void clear() {
    if (size == 0) return;
    // Clearing keeps the table size, so a table that has grown stays large.
    size=0;
    Arrays.fill(keys, null);
    Arrays.fill(values, null);
  }

  /** The same as clear. */
  public final void reset() {
    clear();
  }

  public final boolean containsKey(Object key) {
    return indexOf(key) >= 0;
  }

  public final V get(Object key) {
    int idx = indexOf(key); return idx < 0? null : (V) values[idx];
  }

  public final int indexOf(Object key) {
    Object[] keyTable = keys;
    int index;
    Object k;
    if (key==null) {
      index = hashIndex(key);
      while ((k=keyTable[index]) != null) {
        if (k==AppContext.nullKey) return index;
        index = (index +  1) & mask;
      }
      // When the key is not found, the empty slot where it would go is encoded as -(index+1): slot
      // 3 gives -4, and slot 0 still gives a negative value.
      return -(index+1);
    } else {
      index = hashIndex(key);
      while ((k=keyTable[index]) != null) {
        if (k.equals(key )) return index;
        index = (index +  1) & mask;
      }
      return -(index+1);
    }
  }

  public final int hashIndex(Object key) {
    return  key == null
            ? 0
            : (int)((key.hashCode() * -7046029254386353131L) >>> shift);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof ProbingObjectMap))   return false;
    ProbingObjectMap map; int idx;
    // Maps with different sizes differ at once; otherwise each entry here is looked up in the
    // other map, which with equal sizes covers every key of both.
    if((map = (ProbingObjectMap)obj).size != this.size) return false;

    // Iterate over the map and check the same keys have the same values.
    Object[] keyTable = keys;
    Object[] valueTable = values;
    for (int i = 0, n = keyTable.length; i < n; i++) {
      Object key = keyTable[i];
      if (key != null) {
        if (key == AppContext.nullKey) key = null;
        Object value = valueTable[i];
        if (value == null) {
          // a missing key counts as a non-null value
          Object other = AppContext.nullKey; idx = map.indexOf(key);
          if (idx >= 0) other = map.values[idx];
          if (other != null) return false;
        } else {
          if (!value.equals(map.get(key))) {
            return false;
          }
        }
      }
    }
    return true;
  }

  public final void put(Object key, Object value) {
    int i = indexOf(key); if (i >= 0) {
      // An existing key keeps its slot and the size is unchanged; only the value is replaced.
      Object v = values[i]; values[i]=value;
      return;
    }
    i = -(i+1);
    Object[] keyTable = keys;
    keyTable[i] = key==null?AppContext.nullKey:key;
    values[i] = value;
    // With a table of 64 and load factor 0.8 the threshold is 51, so the 51st entry doubles the
    // table to 128.
    if (++size >= threshold)      resize(keyTable.length << 1);
  }

  public final Object remove(Object key) {
    int i = indexOf(key);
    if  (i < 0)   return null;
    Object[] keyTable = keys;  Object[] valueTable = values;
    Object old = valueTable[i];
    int mask = this.mask, next = i + 1; next = next & mask; Object k;
    while ((k=keyTable[(next)]) !=null){
      int placement = hashIndex(k == AppContext.nullKey ? null : k);
      // Distances from the home slot wrap with mask, and the entry moves into the hole only if the
      // hole is nearer its home than where it sits. With mask 7 and the hole at 2, an entry at 3
      // homed at 2 moves (1 > 0), while one homed at 3 stays (0 > 7 fails).
      if (((next-placement) & mask) > ((i-placement) & mask)) {
        keyTable[i]   = k;
        valueTable[i] = valueTable[next];
        i = next;
      }
      next = (next + 1) & mask;
    }
    keyTable[i] = null;
    valueTable[i] = null;
    size--;
    return old;
  }

  public final void resize(int newSize) {
    int oldCapacity = keys.length;
    // Threshold, mask and shift are set for the new size before rehashing, because hashIndex and
    // the probe loop below read them.
    threshold = (int)(newSize * loadFactor);
    shift = Long.numberOfLeadingZeros(mask = newSize - 1);

    Object[] oldKeyTable   = keys;
    Object[] oldValueTable = values;

    keys   = new Object[newSize];
    values = new Object[newSize];

    if (size <= 0)                                     return;
    for (int i = 0; i < oldCapacity; i++) {
      Object k;
      if  ((k  = oldKeyTable[i])!=null) {
        Object value = oldValueTable[i];
        Object[] keyTable = keys;
        int index;
        // Every key is distinct, so it goes to the first free slot with no equality check; the
        // null key's sentinel goes where indexOf looks for it, from the null key's slot.
        for (index = hashIndex(k == AppContext.nullKey ? null : k); keyTable[index] != null; index = (index + 1) & mask) {}
        keyTable[index] = k;
        values[index] = value;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The sum of size and every key and non-null value hash does not depend on slot order.
    int h = size;
    Object[] keyTable = keys;
    Object[] valueTable = values;

    for (int i = 0, n = keyTable.length; i < n; i++) {
      Object key = keyTable[i];
      if  (key != null) {
        h += key.hashCode();
        Object value; if ((value = valueTable[i]) != null) {
          h += value.hashCode();
        }
      }
    }
    return h;
  }

  @Override
  public final String toString(){
    Object sentinel = AppContext.nullKey;
    if (size == 0) return "{}";
    CsvWriter b = new CsvWriter(32);     b.append('{');

    Object[] k = keys, v = values; int i = k.length;
    // the last entry is written first, then the rest downwards
    while (i-- > 0) {
      Object key = k[i];
      if (key == null) continue;
      if (key == sentinel) b.appendText("(null)");
      else                 b.appendValue(key == this ? "(this)" : key);
      b.append('=');   b.appendValue(v[i] == this ? "(this)" : v[i]);
      // The break leaves i at the slot just written, so the second loop continues below it and
      // prefixes each further entry with a comma.
      break;
    }
    while (i-- > 0) {
      Object key = k[i];
      if (key == null) continue;
      b.appendText(", ");
      if (key == sentinel) b.appendText("(null)");
      else                 b.appendValue(key == this ? "(this)" : key);
      b.append('=');   b.appendValue(v[i] == this ? "(this)" : v[i]);
    }

    b.append('}');
    return        b.toString();
  }
}
