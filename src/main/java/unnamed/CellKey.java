/*
 * Key made of a time-based cell id and an int layer, with ordering, hashing and a text form.
 * compareTo puts later cells first and, within one cell, lower layers first. equals and hashCode
 * use the same two fields. encode and decode convert through the text that toString builds.
 */
package unnamed;

public final class CellKey implements Comparable {
	public final TimeUuid cell;
	public final int layer;
	
	public CellKey(TimeUuid cell, int layer) {
		super();
		this.cell = cell;
		this.layer = layer;
	}
	
	/**
	 * The text form of the key, as toString gives it.
	 */
	public static String encode(CellKey key) {
		return key.toString();
	}
	
	/**
	 * Reads a key from the text that encode gives: the 36-char cell id, a dash and the layer in 8
	 * hex digits.
	 */
	public static CellKey decode(String text) {
		int dash = text.lastIndexOf('-');
		// The hex is parsed as a long and then cast, so a layer written as FFFFFFFF comes back as
		// -1, the value toString wrote for it.
		return new CellKey(new TimeUuid(text.substring(0, dash)), (int) Long.parseLong(text.substring(dash + 1), 16));
	}
	
	@Override
	public final int compareTo(Object x) {
		int result;
		if (x != null) {
			if (x instanceof CellKey) {
				CellKey other = (CellKey) x;
				TimeUuid id = this.cell;
				TimeUuid otherID = other.cell;
				// An earlier cell gives 1, so later cells sort ahead of earlier ones.
				if (id.isEarlierThan(otherID)) {
					result = 1;
				}
				else if (otherID.isEarlierThan(id)) {
					result = -1;
				}
				else {
					int layer = this.layer;
					int otherLayer = other.layer;
					if (layer < otherLayer) {
						result = -1;
					}
					else if (layer > otherLayer) {
						result = 1;
					}
					else {
						result = 0;
					}
				}
			}
			else {
				result = -1;
			}
		}
		else {
			// A null or non-key argument always makes this key compare as smaller.
			result = -1;
		}
		return result;
	}
	
	@Override
	public final boolean equals(Object x) {
		boolean result;
		if (x != null) {
			if (x instanceof CellKey) {
				CellKey other = (CellKey) x;
				result = this.cell.equals(other.cell) && this.layer == other.layer;
			}
			else {
				result = false;
			}
		}
		else {
			result = false;
		}
		return result;
	}
	
	@Override
	public final int hashCode() {
		int result;
		result = cell.hashCode();
		result ^= layer;
		return result;
	}
	
	@Override
	public final String toString() {
		// OR-ing in bit 32 and dropping the first hex digit pads the layer to exactly 8 digits:
		// layer 10 gives 10000000a, then 0000000a; layer -1 gives ffffffff.
		return TextUtils2.toUpperLatin(new StringBuilder(cell.format()).append("-").append(Long.toHexString(0x100000000L | layer & 0xFFFFFFFFL).substring(1)).toString());
	}
}
