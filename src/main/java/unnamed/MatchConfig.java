package unnamed;

/**
 * The match-type records (MessageRecord) keyed by their colour: AchievementIds registers them and
 * the setup panel looks up the label key of the colour that a match resolves to.
 */
public final class MatchConfig {
	public KeyedSortedCollection entries;
	/**
	 * The ranking rules that the ranking help reads from the same config (RankingHelpHandler): the
	 * inactivity duration of the TOP-ranked players (null when there is no TOP section), how many
	 * players are TOP-ranked, and whether slow play is rated. Nothing sets them yet.
	 */
	public Milliseconds topDuration;
	public long topLimit;
	public boolean slowPlay;

	/**
	 * The label key of the record registered under the given colour, or null when none is.
	 */
	public final String lookupName(SmallInt color) {
		MessageRecord record = (MessageRecord) this.entries.getOrDefault(color, null);
		return record != null ? record.key : null;
	}

	public final Milliseconds getTopDuration() {
		return this.topDuration;
	}

	public final long getTopLimit() {
		return this.topLimit;
	}

	public final boolean hasSlowPlay() {
		return this.slowPlay;
	}

	/** The number of registered records. */
	public final int size() {
		return this.entries.order.size;
	}

	/** The colour value of the i-th registered record, in registration order. */
	public final int keyAt(int i) {
		return ((SmallInt) this.entries.getKeyAt(i)).value;
	}

	/** The label key of the record registered under the given colour value, or null when none is. */
	public final String nameOf(int key) {
		return lookupName(SmallInt.valueOf(key));
	}
}
