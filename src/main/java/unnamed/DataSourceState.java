package unnamed;

/**
 * The state of the key source that the translation settings panel has open: the open source
 * (null while none is open), its totals, the entry being read and the read position. The panel's
 * counters (ProgressLabelUpdater, RemainingCountLabel) read it through the service's getProgress().
 */
public final class DataSourceState {

	/** The open source, or null while no source is open. */
	public RemoteDataSource handle;
	/** The source's totals; count is the number of entries. */
	public TrackedItem totals;
	/** The entry at the read position, or null before the first one. */
	public Item item;
	/** How many entries have been read so far. */
	public long position;

	/** The read position, as the "Finished" counter shows it against totals.count. */
	public long currentPosition() {
		return position;
	}
}
