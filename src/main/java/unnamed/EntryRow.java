package unnamed;

/**
 * The row of one entry in an EntryListView: a forwarding view over its EntryStyle, which binds
 * the entry (MultiplayerSetupScreen.addEntry builds it with kind 12). removeAction takes the row
 * out of its list again.
 */
public final class EntryRow extends Adapter {
	public final EntryStyle style;
	public final byte kind;
	/** What takes this row out of its list (MultiplayerSetupScreen.addEntry: EntryRemoval kind 16). */
	public EntryRemoval removeAction;
	/** The entry the row shows, as bind was last given it. */
	public EntryData data;

	public EntryRow(EntryStyle style, byte kind) {
		super(style);
		this.style = style;
		this.kind = kind;
	}

	/** Binds the row to an entry. */
	public final void bind(EntryData data) {
		this.data = data;
	}
}
