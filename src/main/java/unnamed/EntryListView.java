package unnamed;

/**
 * The list view of a MultiplayerSetupScreen that MultiplayerSetupScreen.addEntry fills: each entry
 * is added to entries as its own row (the entry's row, then a divider). Its context builds the
 * entry rows' style (EntryStyle.KEY).
 */
public final class EntryListView extends CoinsScreenBase {
	/** The rows, one per added entry; a removal (EntryRemoval) takes its row out again. */
	public BoxLayoutPanel entries;

	public EntryListView(Object context, byte kind) {
		super(context, kind);
	}
}
