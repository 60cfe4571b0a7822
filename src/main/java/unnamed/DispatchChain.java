package unnamed;

public abstract class DispatchChain extends ChainLink {
	public ObjectList items;

	public DispatchChain() {
		this.items = new ObjectList(16,0);
	}

	/**
	 * Returns the first link matching in insertion order, or null when none does.
	 */
	public ChainLink findMatching(PlayerState d) {
		for (int i = 0; i < this.items.size; ++i) {
			if (this.get(i).matches(d)) {
				return this.get(i);
			}
		}
		return null;
	}

	public ChainLink findApplicable(Effect f) {
		for (int i = 0; i < this.items.size; ++i) {
			if (this.get(i).accepts(f)) {
				return this.get(i);
			}
		}
		return null;
	}

	/**
	 * Throws a NullPointerException if no link accepts the effect; the same holds for the other
	 * effect delegates.
	 */
	@Override public final MoveMode2 resolve(Effect f) {
		return this.findApplicable(f).resolve(f);
	}

	@Override public final long getCost(PlayerState d) {
		ChainLink link=findMatching(d);
		// Unlike the effect delegates, a miss yields -1 rather than failing.
		return link!=null? link.getCost(d): -1L;
	}

	@Override public final long getValue(Effect f) {
		return this.findApplicable(f).getValue(f);
	}

	@Override public final CompassDirection2 getRange(Effect f) {
		return this.findApplicable(f).getRange(f);
	}

	@Override public final Level getCount(Effect f) {
		return this.findApplicable(f).getCount(f);
	}

	@Override
	public final int getDepth(Effect f) {
		return this.findApplicable(f).getDepth(f);
	}

	@Override
	public final int getBonus(Effect f) {
		return this.findApplicable(f).getBonus(f);
	}

	@Override public final Province getSource(Effect f) {
		return this.findApplicable(f).getSource(f);
	}

	public final void add(ChainLink link) {
		this.items.add(link);
	}

	public final ChainLink get(int i) {
		return (ChainLink)this.items.get(i);
	}

	/**
	 * This constructor leaves items null, so lookups and add fail until it is set.
	 */
	public DispatchChain(int i) {}
}
