/*
 * Charges a piece's pending costs to its owning nation and then settles the piece, as a processing
 * step run through preProcess. The piece is found by the id held in turnHandler.
 */
package unnamed;

public final class ResourceCarryover extends ProcessingStep {
    public UnsignedByte turnHandler;
    public static final TaggedSerializer HANDLER_KEY = new TaggedSerializer((byte) 21);

    /**
     * Deducts in a fixed order. Gold comes first, when action points are on and the focused piece
     * has an owner. Then come the amounts in the foreground's label map when clipEnabled, and
     * those in the title's modifier map when titleEnabled. Afterwards it sets flags, then
     * completes the foreground when clipEnabled and otherwise resolves the title state; exactly
     * one of those two runs.
     */
    public static void carryOver(GameWorld world, Effect settings) {
        if (world.settings.actionPointsEnabled) {
            if (settings.focusable) {
                if (settings.focusState.hasOwner()) {
                    PlayerState nation = settings.focusState.getOwner();
                    // clipEnabled picks the gold cost: background.primaryValue when set,
                    // titleStyle.maxValue otherwise.
                    if (!settings.clipEnabled) {
                        nation.pendingGold -= settings.titleStyle.maxValue;
                    } else {
                        nation.pendingGold -= settings.background.primaryValue;
                    }
                }
            }
        }

        if (settings.clipEnabled) {
            GameSettingsState mods = ((Effect) settings.foreground.delegate).background;
            PlayerState nation = settings.focusState.getOwner();

            for (int i = 0; i < mods.primaryLabel.keys.size; ++i) {
                StateKey key = (StateKey) mods.primaryLabel.keys.get(i);
                // Each key's stored amount is subtracted: a nation holding 50 with 20 in the map
                // ends at 30.
                nation.setAmount(key, nation.getAmount(key) - ((Integer) ((ProbingObjectMap) mods.primaryLabel.store).get(key)).intValue());
            }
        }

        if (settings.titleEnabled) {
            CitySizing mods2 = ((Effect) settings.titleState.delegate).titleStyle;
            PlayerState nation2 = settings.focusState.getOwner();

            for (int i2 = 0; i2 < mods2.modifier.keys.size; ++i2) {
                StateKey key2 = (StateKey) mods2.modifier.keys.get(i2);
                nation2.setAmount(key2, nation2.getAmount(key2) - ((Integer) ((ProbingObjectMap) mods2.modifier.store).get(key2)).intValue());
            }
        }

        if (settings.selectable && ((Effect) settings.foreground.delegate).background.primaryEnabled) {
            settings.layoutMode.ignoreCost = true;
            // Copies ignoreCost, so both flags end true; likewise reserveAmount below copies mode,
            // so both end at 1.
            settings.layoutMode.finished = settings.layoutMode.ignoreCost;
        }

        if (settings.titleEnabled) {
            settings.titleState.mode = 1;
            settings.titleState.reserveAmount = settings.titleState.mode;
        }

        if (settings.clipEnabled) {
            settings.foreground.complete(true);
        } else {
            settings.titleState.resolve(true);
        }

    }

    @Override
    public final int getPriority() {
        return 405;
    }

    @Override
    public final void preProcess(GameWorld world) {
        // The piece is looked up by turnHandler; a missing piece is skipped.
        Effect effect = world.findPieceById(this.turnHandler);
        if (effect == null) {
            return;
        }
        carryOver(world, effect);
    }

    @Override
    public final void postProcess(GameWorld world) {
    }
}
