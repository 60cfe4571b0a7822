/*
 * Wraps an Effect delegate and holds a strength level. adjustForModifiers derives an adjusted
 * level from terrain, garrison and commando conditions. isOpposingSide decides whether another
 * effect counts as hostile. formatValue turns the level into compact text and caches it against
 * the level it was built for.
 */
package unnamed;

public final class RankingValueCell extends DelegatingWrapper {
	public int level;
	public boolean flagged;
	public String cachedText;
	public int cachedLevel;

	public RankingValueCell() {
		super((byte) 4);
		// The sentinel makes the first formatValue call build the text for any level other than
		// -1330.
		this.cachedLevel = -1330;
	}

	public static int adjustForModifiers(final boolean b, final Province province, final int level, final boolean b2, final boolean b3, final boolean b4) {
		int level2 = level;
		if (b && b4 && !province.type.isWater()) {
			// A 30% cut applies when both b and b4 hold and the province is not water. For
			// example, level 200 becomes 200 − 60 = 140.
			level2 -= level * 30 / 100;
		}
		if (province.hasGarrison()) {
			final Effect garrison;
			if ((garrison = province.garrison).titleState.enabled && b3) {
				// Each scaling step receives the original level as its base and the running level2
				// as its last argument.
				level2 = GameUtils2.scaleInt(level, garrison.titleStyle.value, 100, level2);
			}
		}
		if (b2) {
			if (b) {
				level2 = GameUtils2.scaleInt(level, 100, 100, level2);
			} else {
				level2 = GameUtils2.scaleInt(level, 30, 100, level2);
			}
		}
		return level2;
	}

	public final boolean isOpposingSide(final Effect effect) {
		// The answer is false unless the other effect exists and has its margin enabled, and this
		// delegate is both focusable and selectable.
		if (effect == null || !effect.marginEnabled || !((Effect) this.delegate).focusable || !((Effect) this.delegate).selectable) {
			return false;
		}
		if (effect.focusable) {
			final PlayerState ownerUnit = ((Effect) this.delegate).focusState.getOwnerUnit();
			final PlayerState otherUnit = effect.focusState.getOwnerUnit();
			// The answer is false when both owners are the same, or when both are known and not at
			// war. If exactly one owner is null, the effects count as opposing.
			if (ownerUnit == otherUnit || otherUnit != null && ownerUnit != null && ownerUnit.diplomacy.getStance(otherUnit) != DiplomaticStance.AT_WAR) {
				return false;
			}
		}
		return true;
	}

	public final int calculateAdjusted(final Province province, final boolean b) {
		final int level = this.level;
		final CommandoPresenter focusState = ((Effect) this.delegate).focusState;
		// b3 is whether the focus state owns the province's owner, and b4 is whether the delegate
		// owner's province is road-accessible.
		return adjustForModifiers(b, province, level, focusState.commandoEnabled, focusState.isOwnerUnit(province.owner), ((Effect) this.delegate).owner.getProvince().type.isRoadAccessible());
	}

	/** The level as compact text, as formatValue (the province panel shows a unit's strength so). */
	public final String format() {
		return formatValue();
	}

	public final String formatValue() {
		final int level;
		if (this.cachedLevel != (level = this.level)) {
			this.cachedLevel = level;
			// Examples: 9999 stays "9999". 12345 becomes "12", then ".", then the superscript of
			// (123 % 10 = 3), then "k". 150000 becomes "150k".
			if (level <= 9999) {
				this.cachedText = String.valueOf(level);
			} else if (level <= 99999) {
				this.cachedText = level / 1000 + "." + GdxUtils.toSuperscriptDigit(level / 100 % 10) + "k";
			} else {
				this.cachedText = level / 1000 + "k";
			}
		}
		return this.cachedText;
	}
}
