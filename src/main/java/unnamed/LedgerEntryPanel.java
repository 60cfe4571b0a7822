package unnamed;

/**
 * One row of the standings' leader list (NationOverviewPanel mode 2): a box that holds the row's
 * EntryView. The list keeps the rows in a pool and binds each to the ledger entry it shows (null
 * while it is being built).
 */
public final class LedgerEntryPanel extends BoxLayoutPanel {
	/** The row's view, which takes the click on the row. */
	public EntryView entryView;
	/** The ledger entry the row shows, as bind was last given it. */
	public SlotState entry;

	public LedgerEntryPanel(Orientation orientation, int size) {
		super(orientation, size);
	}

	/** Binds the row, and its view, to a ledger entry. */
	public final void bind(SlotState entry) {
		this.entry = entry;
		if (this.entryView != null) {
			this.entryView.entry = entry;
		}
	}
}
