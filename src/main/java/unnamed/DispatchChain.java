/*
 * Forwards every EffectTimer query to the first link in its list that accepts it. PlayerState
 * queries go to the first link whose isActiveFor is true. Effect queries go to the first link
 * whose matchesOwner is true. Links are tried in insertion order, so an earlier link wins over a
 * later one.
 */
package unnamed;

public abstract class DispatchChain extends EffectTimer {
	public ObjectList items;

	public DispatchChain() {
		this.items = new ObjectList(16,0);
	}

	public EffectTimer findMatching(PlayerState d) {
		for (int i = 0; i < this.items.size; ++i) {
			if (this.get(i).isActiveFor(d)) {
				return this.get(i);
			}
		}
		return null;
	}

	public EffectTimer findApplicable(Effect f) {
		for (int i = 0; i < this.items.size; ++i) {
			if (this.get(i).matchesOwner(f)) {
				return this.get(i);
			}
		}
		return null;
	}

	/**
	 * The Effect queries assume some link matches. If none does, findApplicable returns null and
	 * the call throws a NullPointerException, unlike getValue, which returns -1.
	 */
	@Override public final MoveMode2 getCategory(Effect f) {
		return this.findApplicable(f).getCategory(f);
	}

	@Override public final long getValue(PlayerState d) {
		EffectTimer link=findMatching(d);
		return link!=null? link.getValue(d): -1L;
	}

	@Override public final long getTimeValue(Effect f) {
		return this.findApplicable(f).getTimeValue(f);
	}

	@Override public final CompassDirection2 getDirection(Effect f) {
		return this.findApplicable(f).getDirection(f);
	}

	@Override public final Level getLevel(Effect f) {
		return this.findApplicable(f).getLevel(f);
	}

	@Override
	public final int getRank(Effect f) {
		return this.findApplicable(f).getRank(f);
	}

	@Override
	public final int getWeight(Effect f) {
		return this.findApplicable(f).getWeight(f);
	}

	@Override public final Province getTarget(Effect f) {
		return this.findApplicable(f).getTarget(f);
	}

	public final void add(EffectTimer link) {
		this.items.add(link);
	}

	public final EffectTimer get(int i) {
		return (EffectTimer)this.items.get(i);
	}

	/**
	 * This constructor leaves items null, so items must be assigned before add, get or any query
	 * runs.
	 */
	public DispatchChain(int i) {}
}
