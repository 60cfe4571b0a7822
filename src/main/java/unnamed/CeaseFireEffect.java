/*
 * A turn step that changes a friendly relation between two nations into a cease-fire. postProcess
 * looks both sides up by id and calls applyCeaseFire, which charges the first side when action
 * points are on, grants each side its value, then sets stance and level on both diplomacy tables.
 */
package unnamed;

public final class CeaseFireEffect extends ProcessingStep {
	public static final RecordCodec2 CODEC;
	public UnsignedByte sideA;
	public UnsignedByte sideB;
	public int valueA;
	public int valueB;

	public static void applyCeaseFire(GameWorld t, PlayerState d, PlayerState d2, int i, int i2) {
		if (t.settings.actionPointsEnabled) {
			// The cost is read from the relation before it is changed below, so it prices the old
			// stance.
			d.pendingGold -= t.regions.multipliers.cancelCost(d.diplomacy.getRelation(d2));
		}

		d.applyBonus(t, i, null);
		d2.applyBonus(t, i2, null);
		DiplomaticStance stance = d.diplomacy.getRelation(d2);
		if (stance.isFriendly) {
			// Both sides get the negated priority of the old stance as their level. A stance that
			// is not friendly throws, but only after the gold and bonuses above were applied.
			int level = -stance.priority;
			DiplomacyTable table = d.diplomacy;
			DiplomaticStance ceaseFire = DiplomaticStance.CEASE_FIRE;
			table.setRelation(d2, ceaseFire, false);
			d.diplomacy.setLevel(level, d2);
			d2.diplomacy.setRelation(d, ceaseFire, true);
			d2.diplomacy.setLevel(level, d);
		} else {
			Errors.throwMessage("not cancelable!");
		}

	}

	@Override
	public final void postProcess(GameWorld t) {
		applyCeaseFire(t, t.findNationById(this.sideA), t.findNationById(this.sideB), this.valueA, this.valueB);
	}

	@Override
	public final void preProcess(GameWorld t) {
	}

	@Override
	public final int getPriority() {
		return 508;
	}

	/**
	 * Side A is checked first; null or a player on neither side yields 0.
	 */
	public final int getValueFor(GameWorld t, PlayerState d) {
		if (d != null) {
			if (this.sideA.equals(d.entityRef)) {
				return this.valueA;
			}

			if (this.sideB.equals(d.entityRef)) {
				return this.valueB;
			}
		}

		return 0;
	}

	static {
		CODEC = new RecordCodec2((byte) 13);
	}
}
