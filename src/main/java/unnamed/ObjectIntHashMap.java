/*
 * Maps object keys to int values in one open-addressing table with linear probing, keeping keys
 * and values in parallel arrays whose slots wrap through mask. A null key is stored as
 * AppContext.NULL_KEY and hashes to slot 0. findSlot drives getOrDefault, put, remove and equals,
 * returning the slot or the negated free slot minus one. put doubles the table once size reaches
 * threshold, and remove shifts later chain entries back, so each probe may stop at its first empty
 * slot.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectIntHashMap implements ObjectIntMap {
  public Object[] keys;
  public int[] values;
  public int size;
  public final float loadFactor;
  public int threshold;
  public int shift;
  public int mask;

  public ObjectIntHashMap(int initialCapacity, float loadFactor) {
    // loadFactor must lie strictly between 0 and 1, so growth happens before the table fills and
    // probe loops find an empty slot.
    if (loadFactor <= 0f || loadFactor >= 1f) {
      ExceptionHelper.throwIllegalArgument(Formatter.concat("loadFactor must be > 0 and < 1: ", loadFactor));
      throw null;
    }

    this.loadFactor = loadFactor;
    int tableSize = AppContext.tableSize(initialCapacity, loadFactor);
    // threshold is the table length times loadFactor, truncated; e.g. 16 slots at 0.75 give 12.
    this.threshold = (int) (tableSize * loadFactor);
    this.mask = tableSize - 1;
    // shift counts the leading zeros of mask as a long, so hashSlot keeps the top bits of the
    // 64-bit product; e.g. mask 15 gives shift 60 and a slot from the top four bits.
    this.shift = Long.numberOfLeadingZeros(mask);
    this.keys = new Object[tableSize];
    this.values = new int[tableSize];
  }

  public final int getOrDefault(Object key, int defaultValue) {
    int index = findSlot(key);
    // A stored value equal to defaultValue looks the same as an absent key; equals checks findSlot
    // to tell them apart.
    return index < 0 ? defaultValue : values[index];
  }

  // Returns the slot of the key, or -(free slot + 1) when the key is absent.
  public final int findSlot(Object key) {
    final Object[] k = keys;

    // A null key matches only the NULL_KEY marker, by identity, probing from slot 0.
    if (key == null) {
      int slot = hashSlot(key);
      while (true) {
        Object current = k[slot];
        // Adding one keeps slot 0 apart from a hit: absent at slot 0 gives -1, at slot 5 gives -6.
        if (current == null) return -(slot + 1);
        if (current == AppContext.NULL_KEY) return slot;
        slot = (slot + 1) & mask;
      }
    }
    else {
      int slot = hashSlot(key);
      while (true) {
        Object current = k[slot];
        if (current == null) return -(slot + 1);
        if (current.equals(key)) return slot;
        slot = (slot + 1) & mask;
      }
    }
  }

  public final int hashSlot(Object key) {
    if (key == null || key == AppContext.NULL_KEY) return 0;
    return (int) (key.hashCode() * -7046029254386353131L >>> shift);
  }

  public final void put(Object key, int value) {
    int index = findSlot(key);

    // An existing key keeps its slot and only its value changes; size is untouched.
    if (index >= 0) {
      this.values[index] = value;
      return;
    }

    int slot = -(index + 1);

    Object[] k = keys;
    // The marker keeps null free to mean an empty slot.
    k[slot] = key == null ? AppContext.NULL_KEY : key;
    values[slot] = value;
    size++;

    // e.g. 16 slots with threshold 12: the 12th insertion doubles to 32 slots, threshold 24, mask
    // 31, shift 59.
    if (size >= threshold) {
      int newSize = k.length << 1;
      int origSize = k.length;
      this.threshold = (int) (newSize * loadFactor);
      this.mask = newSize - 1;
      shift = Long.numberOfLeadingZeros(mask);

      Object[] ok = keys;
      int[] ov = values;

      keys = new Object[newSize];
      values = new int[newSize];

      // Keys are distinct, so rehashing places each old key at the first empty slot from its new
      // home without equality checks.
      if (size > 0) {
        for (int i = 0; i < origSize; i++) {
          Object key2 = ok[i];
          if (key2 != null) {
            int value2 = ov[i];
            Object[] k2 = keys;
            slot = hashSlot(key2);
            while (k2[slot] != null) slot = (slot + 1) & mask;
            k2[slot] = key2;
            values[slot] = value2;
          }
        }
      }
    }
  }

  public final void remove(Comparable<?> key) {
    int pos = findSlot(key);

    if (pos < 0) return;

    Object[] keys = this.keys;
    int[] values = this.values;
    int value = values[pos];

    final int mask = this.mask;

    // Shift the following entries of the probe chain back into the freed slot.
    int posClear = pos;
    int p = posClear + 1;
    while (true) {
      p &= mask;
      Object current = keys[p];
      if (current == null) break;
      int slot = hashSlot(current);
      // An entry moves back only when the freed slot lies on its probe path, by wrapped distance
      // from home; e.g. home 3, freed 4, p 5: distance 2 exceeds 1, so it moves into slot 4.
      if (((p - slot) & mask) > ((posClear - slot) & mask)) {
        keys[posClear] = current;
        values[posClear] = values[p];
        posClear = p;
      }
      p++;
    }

    // The last vacated slot is emptied; its old value stays in the array.
    keys[posClear] = null;
    size--;
  }

  public final void clear() {
    // Values stay in place; they are unreachable once their keys are null.
    size = 0;
    Arrays.fill(keys, null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ObjectIntHashMap)) return false;
    ObjectIntHashMap m = (ObjectIntHashMap) o;

    if (m.size != size) return false;

    Object[] k = keys;
    int[] v = values;
    for (int i = 0, capacity = k.length; i < capacity; i++) {
      Object objK = k[i];
      if (objK == null) continue;

      int objV = m.getOrDefault(objK, 0);
      if (objV == 0 && m.findSlot(objK) < 0) return false;
      if (objV != v[i]) return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Seeded with size and summing each key hash plus its value, so slot order does not change the
    // result.
    int h = size;
    Object[] k = keys;
    int[] v = values;
    for (int i = 0, capacity = k.length; i < capacity; i++) {
      Object objK = k[i];
      if (objK != null)  h += objK.hashCode() + v[i];
    }
    return h;
  }

  @Override
  public final String toString() {
    final Object nullKey = AppContext.NULL_KEY;

    if (size == 0) return "{}";

    final CsvWriter w = new CsvWriter(32);
    w.append('{');
    final Object[] k = keys;
    final int[] v = values;
    final int n = k.length;
    int i = n;

    // The first entry found, scanning down from the last slot, is written without a separator; the
    // second loop prefixes ", " to each later one. A key that is this map prints as (this).
    while (i > 0) {
      Object key = k[--i];
      if (key == null)  continue;

      if (key == nullKey) w.appendText("(null)");
      else w.appendObject(key == this ? "(this)" : key);

      w.append('=');
      w.appendInt(v[i]);
      break;
    }

    while (i > 0) {
      Object key = k[--i];
      if (key == null) continue;

      w.appendText(", ");

      if (key == nullKey) w.appendText("(null)");
      else w.appendObject(key == this ? "(this)" : key);

      w.append('=');
      w.appendInt(v[i]);
    }

    w.append('}');
    return w.toString();
  }
}
