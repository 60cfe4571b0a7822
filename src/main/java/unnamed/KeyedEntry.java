package unnamed;

/**
 * Entry keyed on key alone: equals compares only keys, and hashCode is key.value.
 */
public final class KeyedEntry implements UpdateCallback {
	public UnsignedByte	 key;
	public LocalizedLabel value;
	public PlayerState parent;
	/** The festival profile the entry stands for (TypeCodec5 kind 5 reads and writes it by id, with the owning nation as parent). */
	public ResourceEntry2 profile;
	/** The group's share: the percent of a member's income that goes to the leading nation (parent); nothing sets it yet. */
	public final GroupShare eventId = new GroupShare();

	@Override
	public final Object getKey() { return key; }

	@Override
	public final boolean equals(Object that) { return that != null && that instanceof KeyedEntry && key.equals(((KeyedEntry) that).key); }
	@Override
	public final int	 hashCode() { return key.value; }
	@Override
	public final String toString() { return value.toString(); }
}
