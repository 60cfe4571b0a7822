package unnamed;

/**
 * The open key source of the translation settings panel (the key box's value): it holds the state
 * of the source it reads and reports its progress to the panel's counters. All access is on the
 * main thread, as the counters check before they read.
 */
public final class RemoteDataSourceService {

	public final DataSourceState state = new DataSourceState();

	/** Opens a source: the read position goes back to its first entry. */
	public void open(RemoteDataSource source) {
		GdxUtils.ensureMainThread();
		state.handle = source;
		state.totals = source != null ? source.secondCache : null;
		state.item = source != null ? source.summary : null;
		state.position = 0;
	}

	/** Moves the read position to an entry of the open source; past the end clears the item. */
	public void seek(long index) {
		GdxUtils.ensureMainThread();
		RemoteDataSource source = state.handle;
		if (source == null)
			return;
		state.position = index;
		state.item = index >= 0 && index < source.entryCount() ? source.getEntry(index).current : null;
	}

	/** Closes the source; the counters then show "n/a". */
	public void close() {
		GdxUtils.ensureMainThread();
		state.handle = null;
		state.totals = null;
		state.item = null;
		state.position = 0;
	}

	/** The progress of the open source, read only while state.handle is set. */
	public DataSourceState getProgress() {
		return state;
	}
}
