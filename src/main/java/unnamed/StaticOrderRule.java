/*
 * Instant order with priority 420, accepted only under ORDER_STATIC, that applies a label to a
 * pair of nations. buildAction checks that the acting player is the first nation, that its gold
 * and, when enabled, its pending gold meet the rename costs, and that the label is present and
 * short enough. It then returns an AdjustValueCommand with both nation refs and the label.
 * beforeApply resolves the same nations again and passes them to AdjustValueCommand.adjustValue.
 */
package unnamed;

public final class StaticOrderRule extends TimedEffect2 {
    public static final RecordCodec3 SERIALIZER = new RecordCodec3((byte) 4);
    public String label;
    public UnsignedByte firstUnit;
    public UnsignedByte secondUnit;

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final void afterApply(GameWorld world) {
    }

    @Override
    public final boolean isInstant() {
        return true;
    }

    @Override
    public final void beforeApply(GameWorld world) {
        // Neither nation is checked for null here.
        PlayerState first = world.findNationById(firstUnit);
        PlayerState second = world.findNationById(secondUnit);
        AdjustValueCommand.adjustValue(world, first, second, label);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState first = world.findNationById(firstUnit);
        PlayerState second = world.findNationById(secondUnit);
        String label = this.label;

        // Only proceeds when both nations resolve and the first is the acting player.
        if (first == null || second == null || !first.equals(player)) {
            return null;
        }

        // Same-nation limits apply when both units are the same nation, otherwise cross-nation limits.
        boolean sameCost = first.equals(second);
        // Example: with a cost of 50, gold of 50 passes and 49 returns null. The gold is only
        // compared here, not deducted.
        int minGold = sameCost ? world.regions.costs.renameCostOwn : world.regions.costs.renameCostOther;

        if (first.gold < minGold) {
            return null;
        }
        // When action points are off, this check is skipped entirely. When they are on,
        // pendingGold is compared with the own or other action point cost.
        if (world.settings.actionPointsEnabled) {
            boolean samePending = first.equals(second);
            int minPending = samePending ? world.regions.costs.renameActionPointsOwn : world.regions.costs.renameActionPointsOther;
            if (first.pendingGold < minPending) {
                return null;
            }
        }
        // A null label is rejected. Length counts UTF-16 chars, so 32 passes and 33 fails; an
        // empty label passes.
        if (label == null || label.length() > 32) {
            return null;
        }

        AdjustValueCommand action = new AdjustValueCommand();
        action.sourceRef = first.entityRef;
        action.targetRef = second.entityRef;
        action.key = label;
        return action;
    }

    @Override
    public final int getPriority() {
        return 420;
    }

    public StaticOrderRule(long ticks) {
        super(ticks);
    }
}
