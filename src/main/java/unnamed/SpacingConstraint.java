/*
 * An order between two nations, held as two byte ids and two ints, that acts on their current
 * relation through a CeaseFireEffect. buildAction checks the order against the world and returns
 * the effect or null. beforeApply looks the nations up again and applies the cease-fire directly.
 * The order is instant, runs only in the active sort order, and has priority 508. The static
 * helpers pick a start or end margin from the world's multipliers by the stance's ordinal.
 */
package unnamed;

public final class SpacingConstraint extends TimedEffect2 {

    /**
     * Shared ActionType built with code 8.
     */
    public static final ActionType DESCRIPTOR = new ActionType((byte) 8);

    public UnsignedByte startAnchor;

    public UnsignedByte endAnchor;

    public int spacing;

    public int margin;

    @Override
    public ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        // Both ids are resolved on each call, and either lookup may give null.
        PlayerState r1 = world.findNationById(this.startAnchor);
        PlayerState r2 = world.findNationById(this.endAnchor);
        int spacing = this.spacing;
        int margin = this.margin;

        // The order is accepted only when all of these hold: the issuing player is the first
        // nation, both nations exist and are alive, they differ, diplomacy is enabled, and their
        // stance is cancellable. When costs are charged, the player's pending gold must also reach
        // the stance's cost.
        if (player.equals(r1) && r1 != null && r1.alive && r2 != null && r2.alive && !r1.equals(r2)
                && world.settings.diplomacyEnabled && r1.diplomacy.getStance(r2).cancellable
                && (!world.settings.chargeCosts || player.pendingGold >= world.regions.multipliers.costOf(r1.diplomacy.getStance(r2)))) {
            // Runs only for an accepted order: r2 is scheduled in r1's event queue at the current
            // turn before the effect is built.
            r1.eventQueue.schedule(r2, world.clock.turn);

            CeaseFireEffect action = new CeaseFireEffect();
            action.sideA = r1.entityRef;
            action.sideB = r2.entityRef;
            // spacing and margin travel to the effect as valueA and valueB.
            action.valueA = spacing;
            action.valueB = margin;
            return action;
        } else {
            return null;
        }
    }

    @Override
    public boolean isInstant() {
        return true;
    }

    @Override
    public boolean canExecuteOrder(GameWorld world, SortOrder order) {
        // Accepted only in ORDER_ACTIVE.
        return order == SortOrder.ORDER_ACTIVE;
    }

    @Override
    public int getPriority() {
        return 508;
    }

    @Override
    public void beforeApply(GameWorld world) {

        PlayerState r1 = world.findNationById(this.startAnchor);
        PlayerState r2 = world.findNationById(this.endAnchor);

        // Applies the cease-fire with the stored values directly, without repeating buildAction's
        // checks.
        CeaseFireEffect.applyCeaseFire(world, r1, r2, this.spacing, this.margin);
    }

    @Override
    public void afterApply(GameWorld world) {

    }

    public SpacingConstraint(long id) {
        super(id);
    }

    public static int resolveStartMargin(GameWorld world, PlayerState player, PlayerState other) {
        Multipliers multipliers = world.regions.multipliers;
        DiplomaticStance inLeftTop = player.diplomacy.getStance(other);
        // Ordinals 1 to 4 map to the war, internal, alliance and cease-fire start margins. Any
        // other stance, ordinal 0 included, goes to ThrowHelper with the stance in the message.
        switch (inLeftTop.ordinal()) {
            case 1:
                return multipliers.warStartMargin;
            case 2:
                return multipliers.internalStartMargin;
            case 3:
                return multipliers.allianceStartMargin;
            case 4:
                return multipliers.ceaseFireStartMargin;
            default:
                ThrowHelper.throwWithMessage(inLeftTop, "We cannot cancel the following relation: ");
                // Reached only if throwWithMessage returns.
                return 0;
        }
    }

    public static int resolveEndMargin(GameWorld world, PlayerState player, PlayerState other) {
        Multipliers multipliers = world.regions.multipliers;
        DiplomaticStance inLeftTop = player.diplomacy.getStance(other);
        // Same mapping as resolveStartMargin, but to the end margins.
        switch (inLeftTop.ordinal()) {
            case 1:
                return multipliers.warEndMargin;
            case 2:
                return multipliers.internalEndMargin;
            case 3:
                return multipliers.allianceEndMargin;
            case 4:
                return multipliers.ceaseFireEndMargin;
            default:
                ThrowHelper.throwWithMessage(inLeftTop, "We cannot cancel the following relation: ");
                return 0;
        }
    }

}
