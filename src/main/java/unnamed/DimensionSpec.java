package unnamed;

public final class DimensionSpec extends DelegatingWrapper {

	public static final RecordCodec DEFAULT_ADAPTER = new RecordCodec((byte) 18);

	/**
	 * Scales value by a per-mille factor from the rule table, e.g. factor 500 and value 80 give
	 * 40; a missing key gives 0.
	 */
	public final int scaledY(StateKey t, int value) {
		Integer i = (Integer) ((ProbingObjectMap) yRule.store).get(t);
		return i != null ? i.intValue() * value / 1000 : 0;
	}

	public final int scaledX(StateKey t, int value) {
		Integer i = (Integer) ((ProbingObjectMap) xRule.store).get(t);
		return i != null ? i.intValue() * value / 1000 : 0;
	}

	public final int pickIndex(GameWorld t) {
		// Index 0 applies to vertical layouts and index 1 to horizontal layouts.
		return ySteps[t.settings.vertical ? 0 : 1];
	}

	public final int scaledWidth(StateKey t, int value) {
		Integer i = (Integer) ((ProbingObjectMap) widthRule.store).get(t);

		// A missing factor or a non-positive value gives 0.
		if (i == null || value <= 0) {
			return 0;
		} else {
			// The factor is per-mille only when italic is set, otherwise it is used as is. Any
			// positive input gives at least 1.
			int q = i.intValue() * value / (((Value) delegate).italic ? 1000 : 1);
			return q > 0 ? q : 1;
		}
	}

	/** The upkeep of value pieces in the key (scaledWidth), under the name the ballot panel shows a unit's upkeep row by. */
	public final int widthAppend(StateKey t, int value) {
		return scaledWidth(t, value);
	}

	public int maxSize;
	/**
	 * The turn limit (minimum, Integer.MAX_VALUE for none; the ballot panel shows it as the limit
	 * of a piece's elapsed turns) under the name the turn step caps a mover's turn count
	 * (PathFinder.maxSteps) by; set with it.
	 */
	public int maxValue;
	public boolean flagJ;
	public boolean flagK;
	public boolean flagL;
	public boolean flagM;
	public boolean flagN;
	public boolean flagO;
	public boolean flagP;
	public boolean flagQ;
	public boolean flagR;
	public boolean flagS;
	public KeyedSortedCollection widthRule;
	/** The upkeep table (widthRule) under the name the turn step checks a unit's paid resources by (gold for its level, food for its stance); set with it. */
	public KeyedSortedCollection tracking;
	public int[] xSteps;
	public int[] ySteps;
	public int[] zSteps;
	/**
	 * The water step table (zSteps: the speed a move over water goes at, PathFinder) under the name
	 * the game options dialog reads and sets the ship travel maximum (tiles) of a movable kind by
	 * (DialogOpener, CommitAction); set with it.
	 */
	public int[] sizes;
	public KeyedSortedCollection xRule;
	public KeyedSortedCollection yRule;
	public int minimum;

	public DimensionSpec(byte size) {
		super(size);
	}

	/** The rank a nation needs for a rank-limited move of the kind (MoveAction). */
	public int requiredRank;
}
