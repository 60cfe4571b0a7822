package unnamed;

/**
 * The removal of one entry row (MultiplayerSetupScreen.addEntry, kind 16): it holds the list, the
 * entry's row and the row container that addEntry put into the list's entries, and takes that
 * container out of the list when run.
 */
public final class EntryRemoval {
	public final EntryListView list;
	public final EntryRow entry;
	public final BoxLayoutPanel row;
	public final byte kind;

	public EntryRemoval(EntryListView list, EntryRow entry, BoxLayoutPanel row, byte kind) {
		this.list = list;
		this.entry = entry;
		this.row = row;
		this.kind = kind;
	}

	/** Takes the entry's row (with its divider) out of the list. */
	public final void run() {
		this.list.entries.remove(this.row);
	}
}
