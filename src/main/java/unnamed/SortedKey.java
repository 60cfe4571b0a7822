/*
 * Comparable holder with a ByteCodec2 type tag, which the static block builds when the class
 * loads.
 */
package unnamed;

public final class SortedKey extends ComparableHolder2 {
	public static final ByteCodec2 TYPE;

	public SortedKey(Comparable value) { super(value); }

	static {
		TYPE = new ByteCodec2((byte) 28);
	}
}
