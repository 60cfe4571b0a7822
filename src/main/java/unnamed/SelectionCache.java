package unnamed;

/**
 * The selected value of a screen (ScreenListener.getCache): setSelection records a new choice,
 * commit makes it the committed selection.
 */
public final class SelectionCache {
	/** The selection last set, not yet committed. */
	public int selection;
	/** The selection as of the last commit. */
	public int committed;

	public final void setSelection(int selection) {
		this.selection = selection;
	}

	public final void commit() {
		this.committed = this.selection;
	}
}
