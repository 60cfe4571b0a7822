package unnamed;

public final class Cap implements UpdateCallback {
	
	public UnsignedByte key;
	public KeyedSortedCollection counts;
	
	public String label;
	public String text;
	
	public boolean enabled;
	public Cap[] children;
	
	public final int getCount(StateKey state) {
		Integer level = ((Integer)((ProbingObjectMap)this.counts.store).get(state));
		// A missing state counts as 0.
		return level != null ? level : 0;
	}

	/** The count for the resource, read as the alliance's limit or capacity for it. */
	public final int limitFor(StateKey state) {
		return getCount(state);
	}

	/** The count for the resource, read as the research cost in it (the research offer shows it). */
	public final int getCost(StateKey state) {
		return getCount(state);
	}

	public final int capacityFor(StateKey state) {
		return getCount(state);
	}
	
	@Override
	public final Object getValue() {
		return this.key;
	}
	
	public final long computeWait(PlayerState player, CostBreakdown costs) {
		// Integer division: subtotal 250 at speed 40 gives 100, and a result of 0 means no wait
		// can be computed.
		int cost = costs.getSubtotal() * player.speed / 100;
		if (cost > 0) {
			int amount = 0;
			for (int i = 0; i < this.counts.order.size; ++i) {
				StateKey key = (StateKey)this.counts.order.get(i);
				// Only null or root keys contribute to the total.
				if (key == null || key.isRoot())    amount = ((Integer)((ProbingObjectMap)this.counts.store).get(key)).intValue() + amount;
			}
			
			// Ceiling division: a remaining amount of 450 at cost 100 gives (450+99)/100 = 4,
			// floored at 1.
			long result = (amount - player.getScore(null) + cost - 1) / cost;
			if (result < 1L)    result = 1L;
			
			return result;
		}
		// With no positive cost the wait is effectively unbounded.
		return Long.MAX_VALUE;
	}
	
	/** The same as computeWait (the research offer shows it as the number of turns). */
	public final long estimateTurns(PlayerState player, CostBreakdown costs) {
		return computeWait(player, costs);
	}
	
	@Override
	public final boolean equals(Object entry) {
		if (entry == null || !(entry instanceof Cap))    return false;
		return this.key.equals(((Cap)entry).key);
	}
	
	public final UnsignedByte getKey() {
		return this.key;
	}
	
	@Override
	public final int hashCode() {
		// Equal keys give equal hashes, which keeps this consistent with equals.
		return this.key.value;
	}
	
	@Override
	public final String toString() {
		AppLocale locale = AppLocale.getCurrent();
		String source = this.label;
		return LogSettings.logger.translate(locale, source);
	}
	
	public static final TypeCodec5 SORTER = new TypeCodec5((byte)7);
	/** The name the map codec reads this codec under. */
	public static final TypeCodec5 CODEC = SORTER;
	
}
