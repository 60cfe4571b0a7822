/*
 * Copies a pressable button's toggled state into one boolean of the session's GameSettings and
 * saves the settings. The byte given at construction picks the flag: 0 to 28 map to named flags,
 * and any other value lands on replayAllianceMoves. Each case fetches the session settings anew,
 * writes the flag only when its value differs, and calls save only then, so repeated apply calls
 * with an unchanged button write nothing.
 */
package unnamed;

public final class SettingFlagSetter extends AppContext {

	/**
	 * Fixed flag selector; renumbering the cases changes which flag every existing setter writes.
	 */
	public final byte field;
	/**
	 * Its toggled value is read at each apply call, not at construction.
	 */
	public final PressableButton button;

	public SettingFlagSetter(PressableButton button, byte field) {
		this.field = field;
		this.button = button;
	}

	@Override
	public final void apply() {
		switch (field) {
		// 0 and 1 are optionSlider and calculateFast.
		case 0: {
			// Fetched on every call rather than kept in a field.
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			// Example: with the button toggled on and optionSlider already true, nothing is
			// written or saved; with optionSlider false, it is set to true and saved.
			if (toggled != settings.optionSlider) {
				// The flag is assigned before save, so the in-memory value changes even if saving
				// fails.
				settings.optionSlider = toggled;
				settings.save();
			}
			break;
		}
		case 1: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.calculateFast) {
				settings.calculateFast = toggled;
				settings.save();
			}
			break;
		}
		// Indices 2 to 8 are the replayPersonal flags: Battles, Moves, MovesConquest, DiploWarnew,
		// DiploWarend, DiploOther and Exchange.
		case 2: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalBattles) {
				settings.replayPersonalBattles = toggled;
				settings.save();
			}
			break;
		}
		case 3: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalMoves) {
				settings.replayPersonalMoves = toggled;
				settings.save();
			}
			break;
		}
		case 4: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalMovesConquest) {
				settings.replayPersonalMovesConquest = toggled;
				settings.save();
			}
			break;
		}
		case 5: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalDiploWarnew) {
				settings.replayPersonalDiploWarnew = toggled;
				settings.save();
			}
			break;
		}
		case 6: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalDiploWarend) {
				settings.replayPersonalDiploWarend = toggled;
				settings.save();
			}
			break;
		}
		case 7: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalDiploOther) {
				settings.replayPersonalDiploOther = toggled;
				settings.save();
			}
			break;
		}
		case 8: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayPersonalExchange) {
				settings.replayPersonalExchange = toggled;
				settings.save();
			}
			break;
		}
		// Index 9 is displayTileRelations, between the personal and enemy groups.
		case 9: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.displayTileRelations) {
				settings.displayTileRelations = toggled;
				settings.save();
			}
			break;
		}
		// Indices 10 to 18 are the replayEnemy flags, from Intrusion through Exchange.
		case 10: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyIntrusion) {
				settings.replayEnemyIntrusion = toggled;
				settings.save();
			}
			break;
		}
		case 11: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyBattles) {
				settings.replayEnemyBattles = toggled;
				settings.save();
			}
			break;
		}
		case 12: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyMoves) {
				settings.replayEnemyMoves = toggled;
				settings.save();
			}
			break;
		}
		case 13: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyMovesConquest) {
				settings.replayEnemyMovesConquest = toggled;
				settings.save();
			}
			break;
		}
		case 14: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyDiploWarnew) {
				settings.replayEnemyDiploWarnew = toggled;
				settings.save();
			}
			break;
		}
		case 15: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyDiploWarend) {
				settings.replayEnemyDiploWarend = toggled;
				settings.save();
			}
			break;
		}
		// Unlike the personal group, the enemy group has Taken and Death and no DiploOther.
		case 16: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyTaken) {
				settings.replayEnemyTaken = toggled;
				settings.save();
			}
			break;
		}
		case 17: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyDeath) {
				settings.replayEnemyDeath = toggled;
				settings.save();
			}
			break;
		}
		case 18: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayEnemyExchange) {
				settings.replayEnemyExchange = toggled;
				settings.save();
			}
			break;
		}
		// 19 and 21 to 27 are the replayProtectorate flags; 20, displayTileFogofwar, sits between
		// them.
		case 19: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateBattles) {
				settings.replayProtectorateBattles = toggled;
				settings.save();
			}
			break;
		}
		case 20: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.displayTileFogofwar) {
				settings.displayTileFogofwar = toggled;
				settings.save();
			}
			break;
		}
		case 21: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateMoves) {
				settings.replayProtectorateMoves = toggled;
				settings.save();
			}
			break;
		}
		case 22: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateMovesConquest) {
				settings.replayProtectorateMovesConquest = toggled;
				settings.save();
			}
			break;
		}
		case 23: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateDiploWarnew) {
				settings.replayProtectorateDiploWarnew = toggled;
				settings.save();
			}
			break;
		}
		case 24: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateDiploWarend) {
				settings.replayProtectorateDiploWarend = toggled;
				settings.save();
			}
			break;
		}
		case 25: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateTaken) {
				settings.replayProtectorateTaken = toggled;
				settings.save();
			}
			break;
		}
		case 26: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateDeath) {
				settings.replayProtectorateDeath = toggled;
				settings.save();
			}
			break;
		}
		case 27: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayProtectorateExchange) {
				settings.replayProtectorateExchange = toggled;
				settings.save();
			}
			break;
		}
		// 28 is replayAllianceBattles; the default below covers 29 and every other value,
		// including negative bytes.
		case 28: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayAllianceBattles) {
				settings.replayAllianceBattles = toggled;
				settings.save();
			}
			break;
		}
		// An unmatched selector writes replayAllianceMoves, so a wrong byte changes that flag
		// instead of failing.
		default: {
			GameSettings settings = GameSettings.getSession();
			boolean toggled = this.button.toggled;
			if (toggled != settings.replayAllianceMoves) {
				settings.replayAllianceMoves = toggled;
				settings.save();
			}
			break;
		}
		}
	}
}
