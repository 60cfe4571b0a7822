package unnamed;

/**
 * Entry keyed on key alone: equals compares only keys, and hashCode is key.value.
 */
public final class KeyedEntry implements UpdateCallback {
	public UnsignedByte	 key;
	public LocalizedLabel value;
	public PlayerState parent;

	@Override
	public final Object getKey() { return key; }

	@Override
	public final boolean equals(Object that) { return that != null && that instanceof KeyedEntry && key.equals(((KeyedEntry) that).key); }
	@Override
	public final int	 hashCode() { return key.value; }
	@Override
	public final String toString() { return value.toString(); }
}
