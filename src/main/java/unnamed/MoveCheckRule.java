/*
 * Asks for one piece's ability to be enhanced. buildAction returns an EnhanceAbility step for the
 * piece only when the acting player controls it, its icon is enabled and active, and the player
 * can pay for the icon's current level. beforeApply then looks the piece up again from targetRef
 * and calls EnhanceAbility.enhance on it. The step runs only in the static order, with priority
 * 408.
 */
package unnamed;

public final class MoveCheckRule extends TimedEffect2 {
    public static final RecordCodec3 typeToken = new RecordCodec3((byte) 15);
    public static final RecordCodec3 CODEC = typeToken;
    public UnsignedByte targetRef;

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findPieceById(targetRef);
        if (effect != null) {
            // A focusable piece belongs to the player in its focus state; any other piece belongs
            // to the player of its owner's holder.
            if ((!effect.focusable || player.equals(effect.focusState.getPlayer())) && (effect.focusable || player.equals(effect.owner.getHolder().player)) && effect.iconEnabled && effect.iconState.isActive()) {
                UpgradeProperty upgrade = effect.iconState;
                Widget widget = ((Effect)upgrade.delegate).icon;
                SizeLevel2 level = upgrade.level.get();
                // The BASE level costs nothing. Level n reads requirements[n - 1], so level
                // ordinal 2 uses requirements[1], and a single unaffordable resource rejects the
                // whole step.
                if(level != SizeLevel2.BASE) {
                    // every resource required for the current level must be affordable
                    for(int i = 0; i < widget.requirements[level.ordinal() - 1].resources.size; ++i) {
                        StateKey key = (StateKey)widget.requirements[level.ordinal() - 1].resources.get(i);
                        if(player.getGold(key) < ((Integer)((ProbingObjectMap)widget.requirements[level.ordinal() - 1].amounts).get(key)).intValue()) {
                            return null;
                        }

                    }
                }

                EnhanceAbility step = new EnhanceAbility();
                step.enhancement = effect.key;
                return step;
            }

            return null;
        }

        return null;
    }

    @Override
    public final void afterApply(GameWorld ruler) {
    }

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final void beforeApply(GameWorld ruler) {
        EnhanceAbility.enhance(ruler.findPieceById(targetRef));
    }

    @Override
    public final int getPriority() {
        return 408;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    public MoveCheckRule(long duration) {
        super(duration);
    }
}
