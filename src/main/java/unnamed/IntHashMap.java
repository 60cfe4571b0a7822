/*
 * Maps int keys to int values in open-addressed arrays. Key zero is kept apart in hasZeroKey and
 * zeroValue, because a zero in keys marks an empty slot. findSlot does the probing that equals
 * relies on, and hashCode, equals and toString all walk the key array and skip empty slots.
 */
package unnamed;

/** Int key -> int value hashmap */
public final class IntHashMap {
	public int[] keys;
	public int[] values;
	public int mask;
	public int threshold;
	/** Whether this map contains the key zero */
	public boolean hasZeroKey;
	/** Shift to place key into the hash index */
	public int shift;
	public int size;
	/** Value associated with the key zero */
	public int zeroValue;

	/**
	 * Hashes by multiplying the key by a 64-bit constant and keeping the bits above shift, then
	 * probes linearly, wrapping with mask. It returns the key's slot, or -(idx+1) for the empty
	 * slot where the key would go (for example -4 for slot 3). The loop needs at least one empty
	 * slot to end.
	 */
	public final int findSlot(int key) {
		int idx = (int) (key * -7046029254386353131L >>> shift);

		while (true) {
			int item = keys[idx];
			if (item == 0) return -(idx + 1);
			if (item == key) return idx;

			idx = (idx + 1) & mask;
		}
	}

	@Override
	public final int hashCode() {
		// Sums a term for each entry, so the result ignores slot order and maps with equal
		// contents hash alike whatever their layout.
		int hash = size;
		if (hasZeroKey) hash += zeroValue;
		int[] keys = this.keys;
		int[] values = this.values;
		for (int i = 0, n = keys.length; i < n; i++) {
			hash += keys[i] != 0 ? keys[i] * 31 + values[i] : 0;
		}
		return hash;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof IntHashMap)) return false;

		IntHashMap other = (IntHashMap) o;

		if (other.size != size) return false;
		if (other.hasZeroKey != hasZeroKey) return false;
		if (hasZeroKey && other.zeroValue != zeroValue) return false;

		int[] keys = this.keys;
		int[] values = this.values;
		for (int i = 0, n = keys.length; i < n; i++) {
			int key = keys[i];
			if (key == 0) continue;

			int value = 0;

			if (key == 0) {
				if (other.hasZeroKey) value = other.zeroValue;
			} else {
				int slot = other.findSlot(key);
				if (slot >= 0) value = other.values[slot];
			}

			// A missing key also gives a value of zero, so for a zero value the key's presence is
			// checked again before the values are compared.
			if (value == 0) {
				if (key == 0 ? !other.hasZeroKey : other.findSlot(key) < 0) return false;
			}
			if (value != values[i]) return false;
		}

		return true;
	}

	@Override
	public final String toString() {
		if (size == 0) return "[]";

		CsvWriter bld = new CsvWriter(32);
		bld.appendChar('[');

		int[] keys = this.keys;
		int[] values = this.values;
		int i = keys.length;

		// The first entry is written without a leading comma. With key zero present, that entry is
		// key zero. Otherwise the loop finds the last filled slot, writes it and stops, leaving i
		// for the loop below.
		if (hasZeroKey) {
			bld.appendString("0=");
			bld.appendInt(zeroValue);
		} else {
			while (i-- > 0) {
				int key = keys[i];
				if (key == 0) continue;
				bld.appendInt(key);
				bld.appendChar('=');
				bld.appendInt(values[i]);
				break;
			}
		}

		while (i-- > 0) {
			int key = keys[i];
			if (key == 0) continue;
			bld.appendString(", ");
			bld.appendInt(key);
			bld.appendChar('=');
			bld.appendInt(values[i]);
		}

		bld.appendChar(']');
		return bld.toString();
	}
}
