package unnamed;

/**
 * Equality and hash come from state alone, so entries that differ only in range, index or title
 * count as the same key.
 */
public final class StateKey implements UpdateCallback {
	public UnsignedByte state;
	public int start;
	public int end;
	public boolean visible;
	public int index;
	public String title;
	/**
	 * The title and the index under the names the map file codec (PayloadCodec kind 11 and the
	 * district list) reads and writes them by, and the title as the text export names it (name);
	 * each reader sets them all.
	 */
	public String label;
	public int order;
	public String name;
	/**
	 * The first of the two numbers stored after the title (start), under the name the amount
	 * rows and the nation panel tint the resource's figures with (an ARGB colour); each reader
	 * sets it with start.
	 */
	public int color;
	
	/**
	 * The state with id 0 counts as the root.
	 */
	public final boolean isRoot() {
		return state.id == 0;
	}
	
	@Override
	public final Object getKey() {
		return state;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == null || !(other instanceof StateKey)) return false;
		return this.state.equals(((StateKey) other).state);
	}
	
	@Override
	public final int hashCode() {
		return state.id;
	}
	
	@Override
	public final String toString() {
		// Translates the title for the locale current at call time, so the text can change when
		// the locale changes.
		return LogSettings.logger.translateFor(AppLocale.getCurrent(), title);
	}
}
