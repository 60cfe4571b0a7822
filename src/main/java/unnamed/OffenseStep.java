/*
 * Applies an offense to the piece that the offense id finds in the world; it runs as the step's
 * preProcess with priority 406. applyOffense deducts gold amounts from the focus player's state.
 * It may mark the layout mode as finished without cost, and may set the title state to mode 1.
 * Finally, it marks the foreground defense as attacked, or raises an error through Errors when
 * that defense has no secondary value.
 */
package unnamed;

public final class OffenseStep extends ProcessingStep {
    public static final TaggedSerializer NO_OP_OFFENSE = new TaggedSerializer((byte) 27);
    public UnsignedByte offense;

    public static void applyOffense(GameWorld world, Effect effect) {
        if (world.settings.actionPointsEnabled && effect.focusable && effect.focusState.isValid()) {
            effect.focusState.getState().pendingGold -= effect.background.secondaryIndex;
        }
        DelegatingWrapper foreground = effect.foreground;
        PlayerState state = effect.focusState.getState();
        GameSettingsState background = ((Effect) foreground.delegate).background;
        // Each key in the secondary label's items is charged the amount its store holds for it;
        // for example, gold 10 with a stored 3 leaves 7.
        for (int i = 0; i < background.secondaryLabel.items.size; ++i) {
            StateKey key = (StateKey) background.secondaryLabel.items.get(i);
            state.setGold(key, state.getGold(key) - ((Integer) ((ProbingObjectMap) background.secondaryLabel.store).get(key)).intValue());
        }
        if (effect.selectable && ((Effect) effect.foreground.delegate).background.secondaryEnabled) {
            effect.layoutMode.ignoreCost = true;
            effect.layoutMode.finished = effect.layoutMode.ignoreCost;
        }
        if (effect.titleEnabled) {
            effect.titleState.mode = 1;
            effect.titleState.reserveAmount = effect.titleState.mode;
        }
        UnitDefenseState defense = effect.foreground;
        // A defense that is already attacked is left as it is, so applying the offense again never
        // reaches the error below.
        if (!defense.attacked) {
            if (((Effect) defense.delegate).background.secondaryValue != 0) {
                defense.attacked = true;
            } else {
                Errors.throwCustom(((Effect) defense.delegate).config, "Setting offense is not possible for ", ".");
            }
        }
    }

    @Override
    public final void postProcess(GameWorld t) {
    }

    @Override
    public final void preProcess(GameWorld t) {
        applyOffense(t, t.findPieceById(this.offense));
    }

    @Override
    public final int getPriority() {
        return 406;
    }
}
