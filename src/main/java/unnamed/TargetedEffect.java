/*
 * A timed effect aimed at one nation. Before it applies, it sets that nation's attack slot and
 * morale bonus to the stored value. It builds a ColorTileAction only for the targeted nation, and
 * only while happiness is enabled. It runs only under the static order, with priority 301.
 */
package unnamed;

public final class TargetedEffect extends TimedEffect2 {
    public static final RecordCodec3 FACTORY = new RecordCodec3((byte) 5);

    public UnsignedByte targetId;
    public ProgressStep value;

    @Override
    public final void afterApply(GameWorld state) {
    }

    @Override
    public final void beforeApply(GameWorld state) {
        // The target nation must exist here, since the lookup result is used without a null check.
        PlayerState nation = state.findNationById(targetId);
        ProgressStep value = this.value;
        nation.attackSlot = value;
        // Both fields end up holding the same stored value.
        nation.moraleBonus = nation.attackSlot;
    }


    @Override
    public final boolean canExecuteOrder(GameWorld state, SortOrder order) {
        // Only the static order lets this effect run.
        return order == SortOrder.ORDER_STATIC;
    }


    @Override
    public final ProcessingStep buildAction(PlayerState nation, GameWorld state, DistanceMap distanceMap) {
        PlayerState nation_ = state.findNationById(targetId);
        ProgressStep value = this.value;
        // Gives null for any other nation, for a missing target, or when happiness is off.
        // Otherwise the action colours the target's own entity reference with the stored value.
        if (nation_ != null && nation_.equals(nation) && state.settings.happinessEnabled) {
            ColorTileAction action = new ColorTileAction();
            action.tile = nation_.entityRef;
            action.color = value;
            return action;
        } else {
            return null;
        }
    }


    @Override
    public final boolean isInstant() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 301;
    }

    public TargetedEffect(long initial_properties) {
        super(initial_properties);
    }
}
