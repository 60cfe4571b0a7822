/*
 * Victory condition that tracks who owns one goal tile and since which turn, and turns the turns
 * held into a score. setGame and reset record the owner's entityRef and its start turn. scoreCity
 * and scoreUnit compare a player's ref with that record and pass the turns held to scaleRate,
 * which maps them onto a range capped at 1,000,000,000. apply rejects a goal tile that is not
 * land.
 */
package unnamed;

public final class CaptureControlGoal extends VictoryCondition {
	public static final TaggedValueCodec2 ARROW_STYLE = new TaggedValueCodec2((byte)7);

	public static final GameMode TEAM_STYLE = new GameMode((byte)1);

	public static final long[] TIME_STEPS = new long[] { 7, 8, 9, 10, 12, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90, 100 };

	public UnsignedByte goalTile;

	public long targetTurns;

	public UnsignedByte ownerTile;

	public long startTurn;

	@Override
	public final void setGame(GameWorld game) {
		this.game = game;
		if (game != null) {
			PlayerState owner = game.regions.getTile(goalTile).owner;
			ownerTile = owner == null ? null : owner.entityRef;
			// With an owner the count starts at turn 1, not at the current clock turn; -1 marks
			// that no one owns the tile.
			startTurn = ownerTile == null ? -1L : 1L;
		} else {
			ownerTile = null;
			startTurn = -1L;
		}
	}

	@Override
	public final int scoreCity(GameWorld game, ListEntry country) {
		long points = 0;
		for (int i = 0; i < country.items.size; ++i) {
			UnsignedByte ref = country.get(i).entityRef;
			// Only the first entry whose ref matches the recorded owner is scored; with no match
			// the score is computed from zero turns.
			if (!ref.equals(ownerTile)) {
				continue;
			}

			// Turns held count both ends: start turn 3 at turn 7 gives 7 - 3 + 1 = 5. Without a
			// clock the current turn is taken as 1.
			points = game.clock != null ? this.game.clock.turn : 1L;
			points = points - startTurn + 1L;
			return scaleRate(targetTurns, points);
		}
		return scaleRate(targetTurns, 0L);
	}

	@Override
	public final int scoreUnit(GameWorld game, PlayerState person) {
		long rate = 0L;

		UnsignedByte ref = person.entityRef;
		if (ref.equals(ownerTile)) {
			long turns = game.clock != null ? this.game.clock.turn : 1L;
			rate = turns - startTurn + 1L;
		}

		return scaleRate(targetTurns, rate);
	}

	public final int scaleRate(long time, long amount) {
		// For example, targetTurns 20 and 5 turns held give 5 * 1,000,000,000 / 20 = 250,000,000;
		// a targetTurns of 0 or less gives 0.
		long iters = (time > 0L) ? (amount * 1000000000L / time) : 0L;
		// The result is raised to at least the nation count and capped at 1,000,000,000.
		return (int) ((iters < game.getNationCount()) ? game.getNationCount() : ((iters > 1000000000L) ? 1000000000L : iters));
	}

	@Override
	public final String describe(AppLocale locale) {
		Province tile = game.regions.getTile(goalTile);
		return LogSettings.logger.format(locale, "CaptureTheFlagGoalDetailedETC[i18n]: Control {0} for {1} turns to win.", new Object[] { tile.toString(), targetTurns});
	}

	@Override
	public final GameMode getGoal() {
		return TEAM_STYLE;
	}

	@Override
	public final int getPriority() {
		return 5;
	}

	@Override
	public final void apply() throws LocalizedException2 {
		super.apply();
		Province goalTile = game.regions.getTile(this.goalTile);
		if (!goalTile.isLand()) {
			throw new LocalizedException2("Tile " + GameUtils.formatTileId(this.goalTile.value) + " cannot be owned.", null);
		}
	}

	@Override
	public final void reset() {
		PlayerState owner = game.regions.getTile(goalTile).owner;
		// The start turn restarts only when ownership changes or no owner was recorded, so an
		// owner who keeps the tile keeps counting.
		if (ownerTile == null || !ownerTile.equals(owner != null ? owner.entityRef : null)) {
			ownerTile = owner != null ? owner.entityRef : null;
			startTurn = owner != null ? game.clock.turn : -1L;
		}
	}
}
