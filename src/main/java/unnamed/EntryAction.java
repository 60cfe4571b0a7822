package unnamed;

/**
 * What a click on an entry row runs, chosen by kind:
 * <ul>
 * <li>24: the row of a nation in the standings' leader list (NationOverviewPanel mode 2, owner the
 * row's EntryView): an enabled row with an entry hands the entry's nation to its click
 * (ClickAction kind 24, which passes it on to the screen's handler).</li>
 * <li>28: the row of an entry in an EntryListView (MultiplayerSetupScreen.addEntry, owner the
 * EntryRow, kept as its EntryStyle's action).</li>
 * </ul>
 * A kind without a case fails loudly, as the other kind-switched classes do for a kind they lack.
 */
public final class EntryAction implements Runnable {
	/** The row that made the action: an EntryView (kind 24) or an EntryRow (kind 28). */
	public final Adapter owner;
	public final byte kind;

	public EntryAction(Adapter owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		case 24: {
			EntryView view = (EntryView) this.owner;
			if (view.enabled && view.entry != null && view.clickAction != null) {
				view.clickAction.handleTarget(view.entry.owner);
			}
			return;
		}
		default:
			ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
		}
	}
}
