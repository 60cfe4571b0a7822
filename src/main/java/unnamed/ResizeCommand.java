/*
 * A processing step with priority 415 that, in its post-processing phase, applies the effect found
 * under its key to the game world. The effect either grants a title or upgrades an icon slot for
 * the owning player.
 */
package unnamed;

public final class ResizeCommand extends ProcessingStep {
    public UnsignedByte key;
    public static final TaggedSerializer serializer = new TaggedSerializer((byte) 28);
    /** The name TaggedSerializer reads this codec under. */
    public static final TaggedSerializer SERIALIZER = serializer;

    public static void applyResize(GameWorld gs, Effect effect) {
        // The player is taken from the focus state when the effect is focusable, otherwise from
        // the holder of its owner.
        PlayerState p = effect.focusable ? effect.focusState.getPlayer() : effect.owner.getHolder().player;
        // Pending gold is reduced only when cost deduction is on and the focus state is pending:
        // by the title style's cost for titles, or by the icon's margin otherwise.
        if (gs.settings.deductCosts && effect.focusable && effect.focusState.isPending()) {
            if (effect.titleEnabled) {
                p.pendingGold -= ((Effect) effect.titleState.definition).titleStyle.cost;
            } else {
                p.pendingGold -= ((Effect) effect.iconState.definition).icon.margin;
            }
        }
        // The title branch adds the computed support to gold, locks the state for lockTurns and
        // scales troops by (troopPercent+100)/100 with integer division. For example, 41 troops at
        // 25 become 41*125/100 = 51. When flagY is set, it also adds morale.
        if (effect.titleEnabled) {
            p.setGoldRaw(p.gold + effect.titleState.computeSupport(gs));
            effect.titleState.lockedTurns = effect.titleStyle.lockTurns;

            ProvinceState s = effect.titleState;
            s.setTroops(gs,
                    s.troopCount * (((Effect) effect.titleState.definition).titleStyle.troopPercent + 100) / 100);
            if (gs.settings.flagY) {
                ProvinceState ps = effect.titleState;
                effect.titleState.setMorale(
                        ps.morale + ((Effect) effect.titleState.definition).titleStyle.morale);
            }
        } else {
            // The icon branch replaces the slot's gold with scaleInt over the item's rank, the
            // icon scale, 100 and the current value, then refills stacks to maxStacks.
            StateKey slot = effect.icon.slot;
            int needed = p.getGold(slot);
            UpgradeProperty item = effect.iconState;
            p.setGold(slot,
                    GameUtils2.scaleInt(item.getRank(),
                            ((Effect) effect.iconState.definition).icon.scale, 100, needed));

            effect.iconState.stacks = effect.icon.maxStacks;
        }
    }

    @Override
    public final void postProcess(GameWorld t) {
        applyResize(t, t.getEffect(key));
    }

    @Override
    public final void preProcess(GameWorld t) {
    }

    @Override
    public final int getPriority() {
        return 415;
    }
}
