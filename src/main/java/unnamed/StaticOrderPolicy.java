/*
 * An order linking the piece found by leftAnchor with the profile found by rightAnchor through a
 * ResourceTransferEffect. buildAction validates both and returns the effect or null, and
 * beforeApply applies the transfer directly. The order is not instant, runs only in the static
 * sort order, and has priority 412.
 */
package unnamed;

public final class StaticOrderPolicy extends TimedEffect2 {

    public static final RecordCodec3 DESCRIPTOR = new RecordCodec3((byte) 13);

    public UnsignedByte leftAnchor;

    public UnsignedByte rightAnchor;

    @Override
    public ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findPieceById(this.leftAnchor);
        ResourceEntry2 entry = world.findProfile(this.rightAnchor);

        // The order needs all of these: the piece's focus owner is the player, the profile can run
        // for the player and piece, and the title is enabled and allows the profile. When costs
        // are charged and the piece is focusable and owned, the owner's pending gold must also
        // reach entry.index.
        if (effect != null && player.equals(effect.focusState.getOwner()) && entry != null && entry.canRun(player, effect)
                && effect.titleEnabled && effect.titleState.allows(world, entry)
                && (!world.settings.chargeCosts || !effect.focusable || !effect.focusState.hasOwner()
                        || effect.focusState.getOwner().pendingGold >= entry.index)) {
            ResourceTransferEffect action = new ResourceTransferEffect();
            action.sourceRef = effect.key;
            action.targetRef = entry.kind;
            return action;
        } else {
            return null;
        }
    }

    @Override
    public boolean isInstant() {
        return false;
    }

    @Override
    public boolean canExecuteOrder(GameWorld world, SortOrder order) {
        // Accepted only in ORDER_STATIC.
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public int getPriority() {
        return 412;
    }

    @Override
    public void beforeApply(GameWorld world) {

        Effect effect = world.findPieceById(this.leftAnchor);
        ResourceEntry2 entry = world.findProfile(this.rightAnchor);

        // Looks both up again and transfers without repeating buildAction's checks.
        ResourceTransferEffect.applyTransfer(world, effect, entry);
    }

    @Override
    public void afterApply(GameWorld world) {

    }

    public StaticOrderPolicy(long id) {
        super(id);
    }


}
