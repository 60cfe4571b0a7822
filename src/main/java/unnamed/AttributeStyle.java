/*
 * A timed effect that, for the player found by key, stores value into hpSlot and defenseBonus when
 * applied, and can turn into a LinkFieldRecord action carrying value. It has priority 300, is not
 * instant, and can run only in the ORDER_STATIC phase.
 */
package unnamed;

public final class AttributeStyle extends TimedEffect2 {

    public static final RecordCodec3 CODEC = new RecordCodec3((byte) 7);

    public UnsignedByte key;
    public ProgressStep value;

    public AttributeStyle(long targetEntityId) {
        super(targetEntityId);
    }

    @Override
    public final void afterApply(GameWorld game) {
    }

    @Override
    public final void beforeApply(GameWorld game) {
        PlayerState target = game.findNationById(this.key);

        // hpSlot is set first and then copied into defenseBonus, so both end up holding the same
        // value.
        target.hpSlot = this.value;
        target.defenseBonus = target.hpSlot;
    }

    @Override
    public final int getPriority() {
        return 300;
    }

    @Override
    public final ProcessingStep buildAction(PlayerState retainedState, GameWorld game, DistanceMap act) {
        PlayerState entityRef = game.findNationById(this.key);
        ProgressStep nodeId = this.value;

        // Only the player equal to retainedState gets an action, and only when happiness is
        // enabled. Any other player, or a key with no player, yields null.
        if (entityRef != null && entityRef.equals(retainedState)) {

            TutorialOptions matchState = game.settings;

            if (matchState.happinessEnabled) {
                LinkFieldRecord action = new LinkFieldRecord();
                action.target = entityRef.entityRef;
                action.value = nodeId;

                return action;
            }

        }

        return null;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld game, SortOrder period) {
        return period == SortOrder.ORDER_STATIC;
    }
}
