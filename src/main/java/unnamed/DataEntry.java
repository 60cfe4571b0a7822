package unnamed;

/**
 * Holds one entry's data, settings and owner; getData returns the action state.
 */
public final class DataEntry implements UpdateCallback {
	public static final EmptyEntry SERIAL = new EmptyEntry((byte) 9);

	public UnsignedByte data;
	public boolean enabled;
	public Level type;
	public String label;
	public Biome owner;
	/** The block's details, copied with label and enabled when the tile grid re-registers a block (TileGrid.putBlock). */
	public EntryDetails details;

	@Override
	public final Object getKey() {
		return data;
	}
}
