/*
 * A player's score is their units as billionths of the map's weighted total, plus fixed shares of
 * related nations' units. It is then scaled so that 82% of the map reaches the cap of
 * 1,000,000,000. The numbers that describe shows are the same 82, 35, 10 and 100 that the scoring
 * uses.
 */
package unnamed;

/**
 * Scores players by the share of the map that they and their related nations control.
 */
public final class SupremacyGoal extends VictoryCondition {

	public static final GameMode DEFAULT_GOAL = new GameMode((byte) 4);
	/** The name UpgradeNoteRule reads the goal under. */
	public static final GameMode MODE = DEFAULT_GOAL;

	@Override
	public final int getPriority() {
		return 1;
	}

	@Override
	public final GameMode getGoal() {
		return DEFAULT_GOAL;
	}

	@Override
	public final String describe(AppLocale ml) {
		Object[] details = {82, 35, 10, 100};
		return LogSettings.logger.format(ml, "SupremacyGoalDetailedETC[i18n]: Control {0}% of the map for victory. Alliances count {1}%, protectors {2}% and protectorates {3}% towards victory.", details);
	}

	@Override
	public final int scoreUnit(GameWorld model, PlayerState cl) {
		long weightedMapUnits = model.regions.totalValue(model);
		long clientUnits = cl.countUnits(model);
		// Every nation but cl adds a share of its units by relation ordinal: 35% for 1, 10% for 2,
		// all for 3, nothing otherwise.
		for (int i = 0; i < model.getNationCount(); i++) {
			PlayerState c = model.getNation(i);
			if (!cl.equals(c)) {
				// share of the related nation's units by relation ordinal
				switch (cl.diplomacy.getRelation(c).ordinal()) {
					case 1:
						// Integer division rounds down: 99 units give 34.
						clientUnits += c.countUnits(model) * 35 / 100;
						break;
					case 2:
						clientUnits += c.countUnits(model) * 10 / 100;
						break;
					case 3:
						clientUnits += c.countUnits(model) * 100 / 100;
						break;
					default:
						break;
				}
			}
		}
		return scaleScore(weightedMapUnits, clientUnits);
	}

	@Override
	public final int scoreCity(GameWorld model, ListEntry pl) {
		final long weightedMapUnits = model.regions.totalValue(model);
		long clientUnits = 0;
		// A city score sums the units of every nation in the entry, with no relation shares.
		for (int i = 0; i < pl.items.size; i++)
			clientUnits += pl.get(i).countUnits(model);
		return scaleScore(weightedMapUnits, clientUnits);
	}

	public final int scaleScore(long size, long unitCount) {
		long influence = 0;
		if (size > 0) {
			// The share in billionths: 41 of 100 units gives 410,000,000. With a map size of 0 the
			// share stays 0.
			influence = 1000000000L * unitCount / size;
		}
		// Clamped to at least 1 and at most 1,000,000,000.
		if (influence < 1) {
			influence = 1;
		} else if (influence > 1000000000) {
			influence = 1000000000;
		}
		// Dividing by 82 and multiplying by 100 makes 82% count as full: 410,000,000 gives
		// 500,000,000, and 820,000,000 gives 1,000,000,000.
		int score = influence >= 1000000000 ? 1000000000 : (int) (influence / 82 * 100);
		// Shares past 82% are capped, and no score falls below the game's nation count.
		return score > 1000000000 ? 1000000000 : score < game.getNationCount() ? game.getNationCount() : score;
	}
}
