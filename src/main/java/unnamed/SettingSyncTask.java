/*
 * Writes one join-filter choice from the game list screen's pickers into GameSettings when a
 * dialog closes, then refreshes the screen's filters. kind picks the setting: 0 span, 1 turn, 2
 * lock, 3 rate, any other value type. useSecondary writes the Slow field instead of the Fast one.
 * A field is saved only when its value really changes, while refreshFilters runs after every
 * branch.
 */
package unnamed;

public final class SettingSyncTask implements CloseListener {
    public final byte kind;

    public final boolean useSecondary;
    public final NetworkComponentsProvider target;
    public final GameListScreen source;

    /**
     * This constructor always sets kind 0, so it builds a span task.
     */
    public SettingSyncTask(GameListScreen source, NetworkComponentsProvider target, boolean useSecondary, long[] times) {
        kind = 0;
        this.source = source;
        this.target = target;
        this.useSecondary = useSecondary;
    }

    public SettingSyncTask(GameListScreen source, NetworkComponentsProvider target, boolean useSecondary, byte kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.useSecondary = useSecondary;
    }

    @Override
    public final void onClose() {
        switch (kind) {
            case 0: {
                // Span index 0 stores -1. An index n of 1 or more stores AppContext.spanChoices[n
                // - 1], so index 2 picks spanChoices[1].
                int j2 = source.spanPicker.selectedIndex;
                if (j2 >= 1) {
                    // target.screenFactory must be a GameSettings; anything else throws
                    // ClassCastException here and in every branch.
                    GameSettings settings3 = (GameSettings) target.screenFactory;
                    long j4 = AppContext.spanChoices[j2 - 1];
                    if (useSecondary) {
                        // Comparing before writing skips the save when the picked value is already
                        // stored.
                        if (settings3.joinFilterSpanSlow != j4) {
                            settings3.joinFilterSpanSlow = j4;
                            settings3.save();
                        }
                    } else if (settings3.joinFilterSpanFast != j4) {
                        settings3.joinFilterSpanFast = j4;
                        settings3.save();
                    }
                } else {
                    GameSettings settings5 = (GameSettings) target.screenFactory;
                    if (useSecondary) {
                        // -1 marks the index-0 choice for span and turn, and is saved only if it
                        // is not already stored.
                        if (settings5.joinFilterSpanSlow != -1L) {
                            settings5.joinFilterSpanSlow = -1L;
                            settings5.save();
                        }
                    } else if (settings5.joinFilterSpanFast != -1L) {
                        settings5.joinFilterSpanFast = -1L;
                        settings5.save();
                    }
                }
                // refreshFilters runs even when nothing was saved, so the screen applies its
                // filters again after every close.
                source.refreshFilters();
                return;
            }
            case 1: {
                int j7 = source.turnPicker.selectedIndex;
                if (j7 >= 1) {
                    GameSettings settings9 = (GameSettings) target.screenFactory;
                    // Turn index n of 1 or more stores n - 1 as is, so index 1 stores 0 and index
                    // 4 stores 3; index 0 stores -1, as for span.
                    long j6 = j7 - 1;
                    if (useSecondary) {
                        if (settings9.joinFilterTurnSlow != j6) {
                            settings9.joinFilterTurnSlow = j6;
                            settings9.save();
                        }
                    } else if (settings9.joinFilterTurnFast != j6) {
                        settings9.joinFilterTurnFast = j6;
                        settings9.save();
                    }
                } else {
                    GameSettings settings11 = (GameSettings) target.screenFactory;
                    if (useSecondary) {
                        if (settings11.joinFilterTurnSlow != -1L) {
                            settings11.joinFilterTurnSlow = -1L;
                            settings11.save();
                        }
                    } else if (settings11.joinFilterTurnFast != -1L) {
                        settings11.joinFilterTurnFast = -1L;
                        settings11.save();
                    }
                }
                source.refreshFilters();
                return;
            }
            case 2: {
                GameSettings settings14 = (GameSettings) target.screenFactory;
                boolean encryptionEnabled = true;
                // Lock is a boolean: picker index 0 or below stores false, and any index from 1 up
                // stores true.
                if (source.lockPicker.selectedIndex < 1) {
                    encryptionEnabled = false;
                }
                if (useSecondary) {
                    if (settings14.joinFilterLockSlow != encryptionEnabled) {
                        settings14.joinFilterLockSlow = encryptionEnabled;
                        settings14.save();
                    }
                } else if (settings14.joinFilterLockFast != encryptionEnabled) {
                    settings14.joinFilterLockFast = encryptionEnabled;
                    settings14.save();
                }
                source.refreshFilters();
                return;
            }
            case 3: {
                GameSettings settings17 = (GameSettings) target.screenFactory;
                // Rate stores the raw picker index, with no offset and no -1 case, so index 0 is
                // kept as 0.
                int j10 = source.ratePicker.selectedIndex;
                if (useSecondary) {
                    if (settings17.joinFilterRateSlow != j10) {
                        settings17.joinFilterRateSlow = j10;
                        settings17.save();
                    }
                } else if (settings17.joinFilterRateFast != j10) {
                    settings17.joinFilterRateFast = j10;
                    settings17.save();
                }
                source.refreshFilters();
                return;
            }
            // Any kind other than 0 to 3 lands here and handles the type picker, storing its raw
            // index the same way rate does.
            default: {
                GameSettings settings20 = (GameSettings) target.screenFactory;
                int j12 = source.typePicker.selectedIndex;
                if (useSecondary) {
                    if (settings20.joinFilterTypeSlow != j12) {
                        settings20.joinFilterTypeSlow = j12;
                        settings20.save();
                    }
                } else if (settings20.joinFilterTypeFast != j12) {
                    settings20.joinFilterTypeFast = j12;
                    settings20.save();
                }
                source.refreshFilters();
                return;
            }
        }
    }
}
