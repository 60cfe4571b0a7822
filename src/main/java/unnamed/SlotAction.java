package unnamed;

/**
 * The action of a template slot, chosen by kind:
 * <ul>
 * <li>2: runs the action it wraps (NationOverviewPanel mode 2: the row's EntryAction kind 24).</li>
 * </ul>
 * A kind without a case fails loudly, as the other kind-switched classes do for a kind they lack.
 */
public final class SlotAction implements Runnable {
	public final Runnable action;
	public final byte kind;

	public SlotAction(Runnable action, byte kind) {
		this.action = action;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		case 2:
			this.action.run();
			return;
		default:
			ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
		}
	}
}
