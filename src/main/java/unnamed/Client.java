package unnamed;

/**
 * Anything that must be updated and also expose its options, its player state and its world.
 */
public interface Client extends Updatable {
	/** The festival hotkeys (inauguration, happiness, fertility), as the key settings name them. */
	KeyCode defaultKeyG = GameSettings.defaultKeyG;
	KeyCode defaultKeyH = GameSettings.defaultKeyH;
	KeyCode defaultKeyF = GameSettings.defaultKeyF;

	/** The world, under the name that the restore-point dialog takes its suggested name from. */
	default WorldLookup getOptions() {
		return getWorld();
	}

	PlayerState getContext();

	/** The world that is shown and played. */
	WorldLookup getWorld();

	/** The world under the other names that callers use. */
	default WorldLookup getGame() {
		return getWorld();
	}

	default WorldLookup getContent() {
		return getWorld();
	}

	default WorldLookup getGameWorld() {
		return getWorld();
	}

	default WorldLookup world() {
		return getWorld();
	}

	default WorldLookup getGameState() {
		return getWorld();
	}

	/** The player state under the other names that callers use. */
	default PlayerState getPlayer() {
		return getContext();
	}

	default PlayerState getNation() {
		return getContext();
	}

	/** The player's nation, under the name that the unit selection checks a target's reach by. */
	default PlayerState getSelectedUnit() {
		return getContext();
	}

	default PlayerState getPlayerState() {
		return getContext();
	}

	/** The player's nation, whose action points and resource amounts the trade panels check costs against. */
	default PlayerState getTreasury() {
		return getContext();
	}

	/**
	 * What the player can spend now (action points, cash and other resources), under the name the
	 * combat stance panel checks an order's costs against.
	 */
	default TreasuryLimits getSettings() {
		return new TreasuryLimits(getTreasury());
	}

	default PlayerState getCurrentPlayer() {
		return getContext();
	}

	default PlayerState currentPlayer() {
		return getCurrentPlayer();
	}
}
