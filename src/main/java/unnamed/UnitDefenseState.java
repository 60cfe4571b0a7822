package unnamed;

public final class UnitDefenseState extends DelegatingWrapper {

	public boolean defending;
	public boolean attacked;
	public boolean moved;

	public byte stance;

	public int movesUsed;
	/**
	 * The defence flag (defending) and the moves used (movesUsed) under the names the sprite frame
	 * choice reads them by (FrameSelector: the raised pose, the move gauge); every write of those
	 * fields sets them too.
	 */
	public boolean active;
	public int moves;

	public int bonusMoves;

	/** Whether no other nation that is hostile to the piece's owner can see it (set by GameWorld.recalculateVisibility). */
	public boolean visible;

	/**
	 * The piece this state belongs to (its delegate), under the names the combat stance panel
	 * (config), the resource gate (owner) and the visibility rule (value) read; set when it is
	 * attached.
	 */
	public Effect config;
	public Effect owner;
	public Effect value;

	public UnitDefenseState(byte state) {
		super(state);
	}

	/**
	 * True only when not already defending, the stepValue is nonzero, the layoutMode and flag
	 * conditions allow it, a location is known, and that location's region set contains
	 * primaryOption when it is set.
	 */
	public final boolean canDefend() {
		if (!defending) {
			Effect effect = (Effect) delegate;
			GameSettingsState component = effect.background;
			if (component.stepValue != 0 && (!component.primaryEnabled || !effect.layoutMode.ignoreCost)
					&& (!component.flagEnabled || effect.owner.isReady())) {
				Effect current = (Effect) delegate;
				PlayerState location = current.focusable ? current.focusState.getOwner()
						: current.owner.getView().location;
				if (location != null) {
					Cap option = ((Effect) delegate).background.primaryOption;
					if (option == null) {
						return true;
					}
					return location.regionSet.contains(option);
				}
			}
		}
		return false;
	}

	/**
	 * Mirrors canDefend, using the secondary fields and the attacked flag.
	 */
	public final boolean canAttack() {
		if (!attacked) {
			Effect effect = (Effect) delegate;
			GameSettingsState component = effect.background;
			if (component.secondaryValue != 0 && (!component.secondaryEnabled || !effect.layoutMode.ignoreCost)
					&& (!component.flagEnabled || effect.owner.isReady())) {
				Effect current = (Effect) delegate;
				PlayerState location = current.focusable ? current.focusState.getOwner()
						: current.owner.getView().location;
				if (location != null) {
					Cap option = ((Effect) delegate).background.secondaryOption;
					if (option == null) {
						return true;
					}
					return location.regionSet.contains(option);
				}
			}
		}
		return false;
	}

	public final boolean canMove() {
		return ((Effect) delegate).background.countR != 0 &&
				movesUsed < getMaxMoves() && (
				(!((Effect) delegate).background.tertiaryEnabled
				|| !((Effect) delegate).layoutMode.ignoreCost) && (
				!((Effect) delegate).background.flagEnabled ||
				((Effect) delegate).owner.isReady()));
	}

	public final int getBonusFor(StateKey list) {
		Integer b0 = (Integer) ((ProbingObjectMap) ((Effect) delegate).background.primaryLabel.map).get(list);
		if (b0 != null) return b0;
		return 0;
	}

	public final int getPenaltyFor(StateKey land) {
		Integer b0 = (Integer) ((ProbingObjectMap) ((Effect) delegate).background.secondaryLabel.map).get(land);
		if (b0 != null) return b0;
		return 0;
	}

	public final int getScaledValue(StateKey terrain) {
		GameSettingsState component = ((Effect) delegate).background;
		int remainingMoves = getRemainingMoves();
		Integer nums = (Integer) ((ProbingObjectMap) component.tertiaryLabel.map).get(terrain);
		if (nums != null) {
			// Scales the terrain value by the share of moves left, e.g. 6*2/4 = 3; a movesPerTurn
			// of zero throws here.
			return nums * remainingMoves / component.countR;
		}
		return 0;
	}

	/**
	 * What repairing the unit costs in a resource, as the repair step (ScrollRule) charges it: the
	 * repair table's amount times the moves left to repair this turn (at least one) over the
	 * repair rate. The repair panel shows it per resource.
	 */
	public final int getBaseValue(StateKey key) {
		GameSettingsState component = ((Effect) delegate).background;
		Integer amount = (Integer) ((ProbingObjectMap) component.tertiaryLabel.map).get(key);
		if (amount == null) {
			return 0;
		}
		int moves = getRemainingMoves();
		if (moves == 0) {
			moves = 1;
		}
		return amount * moves / component.countR;
	}

	/** The unit's current strength (movesUsed), which repair raises; the repair panel's bar shows it against getMaxLevel. */
	public final int getCurrentLevel() {
		return movesUsed;
	}

	/** The unit's full strength, as getMaxMoves. */
	public final int getMaxLevel() {
		return getMaxMoves();
	}

	public final int getRemainingMoves() {
		int maxMoves = ((Effect) delegate).background.countR;
		// The smaller of the moves left to use and movesPerTurn.
		return getMaxMoves() - movesUsed < maxMoves ?
				getMaxMoves() - movesUsed : maxMoves;
	}

	public final int getMaxMoves() {
		return ((Effect) delegate).background.baseValue;
	}

	public final void setDefending(boolean defending) {
		if (this.defending != defending) {
			// Turning defending on with a stepValue of zero only logs and leaves the flag
			// unchanged; turning it off always succeeds.
			if (defending && ((Effect) delegate).background.stepValue == 0) {
				GameLog.report(((Effect) delegate).config,
						"Setting defense is not possible for ", ".");
			} else this.defending = defending;
			this.active = this.defending;
		}
	}

	/** Puts the unit into defence (or out of it), as setDefending: the defend step finishes a unit so. */
	public final void complete(boolean defending) {
		setDefending(defending);
	}

	/**
	 * The combat stance panel's names: the defence cost of a resource is the primary table
	 * (getBonusFor, the table canDefend's kind uses), the offence cost the secondary one
	 * (getPenaltyFor, the table OffenseStep charges).
	 */
	public final int valueFor(StateKey key) {
		return getBonusFor(key);
	}

	public final int valueForNext(StateKey key) {
		return getPenaltyFor(key);
	}
}
