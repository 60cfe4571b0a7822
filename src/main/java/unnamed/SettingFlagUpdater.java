/*
 * Copies a toggle button's current state into one boolean of the session's GameSettings, chosen by
 * a byte index fixed at construction. The settings are saved only when that flag actually changes.
 * Indices 0 to 28 each name one flag, and every other byte value falls through to optionGovernors.
 * The order of the indices follows no grouping of the flags: display and replay flags are
 * interleaved, so callers must pass exactly the byte that each case lists.
 */
package unnamed;

public final class SettingFlagUpdater extends AppContext
{
    /**
     * Fixed per instance, so each button needs its own updater with its own index.
     */
    public final byte settingIndex;
    /**
     * apply reads this button's toggled state at the moment it runs, so it has to run after the
     * button has updated its state.
     */
    public final PressableButton button;
    
    public SettingFlagUpdater(final PressableButton button, final byte settingIndex) {
        this.settingIndex = settingIndex;
        this.button = button;
    }
    
    /**
     * Every case follows the same three steps: fetch the settings, read the button, and write and
     * save only on a difference. A repeated call with an unchanged button therefore never saves.
     */
    @Override
    public final void apply() {
        switch (this.settingIndex)
        {
            case 0: {
                // The settings object is fetched again on each call, so apply always writes into
                // whatever getSession returns right now.
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                // Example: with the flag already true and the button toggled true, nothing is
                // written. With the button false, the flag becomes false and save runs once.
                if (toggled != settings.replayAllianceMovesConquest) {
                    settings.replayAllianceMovesConquest = toggled;
                    // Each change is saved on its own, right after it is made; several toggles in
                    // a row cause several saves.
                    settings.save();
                    break;
                }
                break;
            }
            // Index 1 is a display flag placed among the alliance replay flags, which use 0 and 2
            // to 6.
            case 1: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.displayInputPopupInfo) {
                    settings.displayInputPopupInfo = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Indices 2 and 3 hold the alliance DiploWarnew and DiploWarend flags. The protector
            // group uses 10 and 11 for the same pair, and the other group uses 19 and 20.
            case 2: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayAllianceDiploWarnew) {
                    settings.replayAllianceDiploWarnew = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 3: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayAllianceDiploWarend) {
                    settings.replayAllianceDiploWarend = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Indices 4 to 6 end the alliance group with Taken, Death and Exchange. These three
            // also end the protector group (13 to 15) and the other group (21, 22 and 24).
            case 4: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayAllianceTaken) {
                    settings.replayAllianceTaken = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 5: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayAllianceDeath) {
                    settings.replayAllianceDeath = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // The protector group covers Battles, Moves, MovesConquest, the two diplomacy flags,
            // Taken, Death and Exchange. It spans 7 to 11 and 13 to 15.
            case 6: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayAllianceExchange) {
                    settings.replayAllianceExchange = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 7: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorBattles) {
                    settings.replayProtectorBattles = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Indices 8 and 9 are the protector Moves and MovesConquest flags. The other group
            // uses 17 and 18 for the same pair.
            case 8: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorMoves) {
                    settings.replayProtectorMoves = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 9: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorMovesConquest) {
                    settings.replayProtectorMovesConquest = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 10: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorDiploWarnew) {
                    settings.replayProtectorDiploWarnew = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 11: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorDiploWarend) {
                    settings.replayProtectorDiploWarend = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Index 12 is a display flag that splits the protector group, whose remaining flags
            // continue at 13.
            case 12: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.displaySettlementNames) {
                    settings.displaySettlementNames = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 13: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorTaken) {
                    settings.replayProtectorTaken = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 14: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorDeath) {
                    settings.replayProtectorDeath = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 15: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayProtectorExchange) {
                    settings.replayProtectorExchange = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Indices 16 to 22 and 24 hold the other group in the same order as the protector
            // group.
            case 16: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherBattles) {
                    settings.replayOtherBattles = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 17: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherMoves) {
                    settings.replayOtherMoves = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 18: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherMovesConquest) {
                    settings.replayOtherMovesConquest = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 19: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherDiploWarnew) {
                    settings.replayOtherDiploWarnew = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 20: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherDiploWarend) {
                    settings.replayOtherDiploWarend = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 21: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherTaken) {
                    settings.replayOtherTaken = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 22: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherDeath) {
                    settings.replayOtherDeath = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Index 23 is a display flag between the other group's Death at 22 and Exchange at 24,
            // so that group's indices are not contiguous.
            case 23: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.displaySettlementInfos) {
                    settings.displaySettlementInfos = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 24: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayOtherExchange) {
                    settings.replayOtherExchange = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Indices 25 to 28 are standalone flags that belong to no group.
            case 25: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayWeather) {
                    settings.replayWeather = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 26: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.replayDrought) {
                    settings.replayDrought = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // A new flag needs its own case before default, because every unlisted index already
            // maps to optionGovernors.
            case 27: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.confirmEndturn) {
                    settings.confirmEndturn = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            case 28: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.directMovements) {
                    settings.directMovements = toggled;
                    settings.save();
                    break;
                }
                break;
            }
            // Every byte outside 0 to 28, including negative values and 29 to 127, lands here. An
            // unassigned or mistyped index therefore changes optionGovernors instead of failing.
            default: {
                final GameSettings settings = NavigationController.getSession();
                final boolean toggled = this.button.toggled;
                if (toggled != settings.optionGovernors) {
                    settings.optionGovernors = toggled;
                    settings.save();
                    break;
                }
                break;
            }
        }
    }
}
