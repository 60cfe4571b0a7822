package unnamed;

/**
 * The owner of a value-selection screen (DataHolder.execute2): it keeps the selection cache into
 * which the value chosen on the screen is set and committed, before the command's target is
 * refreshed to show it.
 */
public final class ScreenListener {
	/** The cache of the selected value. */
	public final SelectionCache cache = new SelectionCache();

	public final SelectionCache getCache() {
		return this.cache;
	}
}
