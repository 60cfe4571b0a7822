package unnamed;

/**
 * The player's order to rename a settlement (ActionCommand kind 19): the effect of priority 419,
 * which the effect list codec stores under that type code. Applied locally it renames at once;
 * for the turn it becomes a RenameAction step, only for the player who holds the settlement.
 */
public final class RenameRule extends TimedEffect2 {
    public static final TypeCodec3 FACTORY = new TypeCodec3((byte) 35);
    /** The settlement (piece) to rename. */
    public UnsignedByte key;
    /** The new name, as the player typed it (trimmed). */
    public String name;

    public RenameRule(long turn) {
        super(turn);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        chargeRename(world, world.findEffect(this.key));
        RenameAction.applyRename(world, world.findEffect(this.key), this.name);
    }

    /**
     * Who holds the settlement: a focusable piece's focus player, else the owner of the province it
     * stands in (as ResourceGateEffect tells a piece's owner).
     */
    public static PlayerState holder(Effect settlement) {
        return settlement.focusable ? settlement.focusState.getPlayer() : settlement.owner.getLink().owner;
    }

    /**
     * Charges the rename as the rename panel shows it to the settlement's holder: the action points
     * (with the action point rule), the settlement type's cost in the currency and in each resource;
     * with the happiness rule the settlement gains the rename happiness (no cap, as the panel shows it).
     */
    public static void chargeRename(GameWorld world, Effect settlement) {
        PlayerState player = holder(settlement);
        ProvinceState title = settlement.titleState;
        CitySizing sizing = ((Effect) title.delegate).settings;
        if (world.rules.actionPoints && settlement.titleEnabled) {
            player.pendingGold -= sizing.renameActionPointCost;
        }
        player.setGold(world.getCurrency(), player.gold - title.getCountOfL(world.getCurrency()));
        for (int i = 0; i < world.getResourceCount(); ++i) {
            StateKey res = world.getResource(i);
            player.setGold(res, player.getGold(res) - title.getCountOfL(res));
        }
        if (world.rules.happiness) {
            title.setMorale(title.morale + sizing.renameHappiness);
        }
    }

    /**
     * Whether the holder can pay the rename, as the rename panel enables its button: the action
     * points (with the action point rule), the currency against the gold, each resource against its stock.
     */
    public static boolean canAfford(GameWorld world, Effect settlement, PlayerState player) {
        ProvinceState title = settlement.titleState;
        if (world.rules.actionPoints && settlement.titleEnabled
                && ((Effect) title.delegate).settings.renameActionPointCost > player.pendingGold) {
            return false;
        }
        if (title.getCountOfL(world.getCurrency()) > player.gold) {
            return false;
        }
        for (int i = 0; i < world.getResourceCount(); ++i) {
            StateKey res = world.getResource(i);
            if (title.getCountOfL(res) > player.getGold(res)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findEffect(this.key);
        // Only the player who holds the settlement may rename it.
        if (effect == null || !player.equals(holder(effect))) {
            return null;
        }
        // The same costs as the panel checks before it enables the rename.
        if (!canAfford(world, effect, player)) {
            return null;
        }
        RenameAction step = new RenameAction();
        step.targetId = this.key;
        step.newName = this.name;
        return step;
    }

    @Override
    public final int getPriority() {
        return 419;
    }
}
