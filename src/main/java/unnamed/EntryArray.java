package unnamed;

/**
 * Ordered list of HostPort entries; equality is by position.
 */
public final class EntryArray {

	public static final TypeCodec3 CONFIG = new TypeCodec3((byte) 18);
	public static final TypeCodec3 CODEC = CONFIG;

	public final ObjectList entries;

	/**
	 * Creates a new multi-destination.
	 *
	 * @param destinations the destinations to initialize from (can be null to create a default array list)
	 */
	public EntryArray(final String... destinations)
	{
		// With a null array the list gets capacity 4 and stays empty.
		this(destinations != null ? destinations.length : 4);
		for(int i = 0; destinations != null && i < destinations.length; i++)
		{
			// Each entry defaults to port 80 when parsePort finds none.
			this.entries.add(new HostPort(GameUtils.extractHostname(destinations[i]), GameUtils.parsePort(80, destinations[i])));
		}
	}

	/**
	 * @return the entry at the specified index.
	 */
	public final HostPort getEntry(int index)
	{
		return (HostPort) this.entries.get(index);
	}

	/** The address at the index, as the connection status row reads it: getEntry. */
	public final HostPort get(int index)
	{
		return getEntry(index);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (o != null && o instanceof EntryArray){
			o = ((EntryArray) o).entries;
			final ObjectArrayList entries = this.entries;
			if (entries.size == ((ObjectArrayList) o).size){
				for(int i = 0; i < entries.size; i++){
					if (!((HostPort) entries.get(i)).equals(((ObjectArrayList) o).get(i))){
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		int i = 0;
		int hash = 0;
		while(i < this.entries.size){
			// The hash ignores order and sums only the addresses, which equal lists always agree
			// on.
			hash += ((HostPort) this.entries.get(i)).address.hashCode();
			i++;
		}
		return hash;
	}

	@Override
	public final String toString()
	{
		int i = 0;
		String text = "";
		while(i < this.entries.size){
			if (text.length() > 0)
			{
				// Addresses are joined with newlines and no newline at the end; an empty list
				// gives "".
				text = text + "\n";
			}
			text = "" + text + ((HostPort) this.entries.get(i)).address;
			i++;
		}
		return text;
	}

	/**
	 * Uses the given list as it is, so later changes to it show up here.
	 */
	public EntryArray(ObjectList entries)
	{
		this.entries = entries;
	}

	public EntryArray(int capacity)
	{
		this.entries = new ObjectList(capacity, 0);
	}
}
