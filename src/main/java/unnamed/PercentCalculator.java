/*
 * Victory condition that scores a share in billionths: (units × 100 + unit sum) × 10^9 / (base ×
 * 100 + bonus). The result is clamped to at least the nation count and at most 10^9. scoreUnit
 * scores one player, and scoreCity sums both counts over every player in a list.
 */
package unnamed;

public final class PercentCalculator extends VictoryCondition {
	public static final GameMode DEFAULT_MODE;

	static {
		DEFAULT_MODE = new GameMode((byte) 0);
	}

	@Override
	public final int getPriority() {
		return 4;
	}

	@Override
	public final int scoreUnit(final GameWorld gameWorld, final PlayerState player) {
		return this.compute(gameWorld.regions.getBase(gameWorld), player.countUnits(gameWorld), gameWorld.regions.getBonus(gameWorld), player.sumUnitCount(gameWorld));
	}

	@Override
	public final int scoreCity(final GameWorld gameWorld, final ListEntry list) {
		final long base = gameWorld.regions.getBase(gameWorld);
		long countUnits = 0L;
		for (int i = 0; i < list.items.size; ++i) {
			countUnits += ((PlayerState) list.get(i)).countUnits(gameWorld);
		}
		final long bonus = gameWorld.regions.getBonus(gameWorld);
		int j = 0;
		long sumUnitCount = 0L;
		while (j < list.items.size) {
			sumUnitCount += ((PlayerState) list.get(j)).sumUnitCount(gameWorld);
			++j;
		}
		return this.compute(base, countUnits, bonus, sumUnitCount);
	}

	public final int compute(final long n, final long n2, final long n3, final long n4) {
		final long n5 = n2 * 100L;
		final long n6 = n * 100L + n3;
		long n7;
		if (n6 > 0L) {
			// Example: n = 10, n2 = 3, n3 = 0 and n4 = 20 give n5 = 300, n6 = 1000 and n7 = 320 ×
			// 10^9 / 1000 = 320,000,000.
			n7 = (n5 + n4) * 1000000000L / n6;
		} else {
			// A zero or negative denominator yields 0 here, which the next check then raises to
			// the nation count.
			n7 = 0L;
		}
		long n8;
		if (n7 < super.game.getNationCount()) {
			n8 = super.game.getNationCount();
		} else if (n7 <= 1000000000L) {
			n8 = n7;
		} else {
			n8 = 1000000000L;
		}
		return (int) n8;
	}
}
