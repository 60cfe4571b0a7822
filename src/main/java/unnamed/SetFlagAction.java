/*
 * A timed effect, run in the static sort order, that sets a nation's percentages to one value.
 * buildAction accepts it only from that nation's own player, and beforeApply writes the value into
 * the world; afterApply does nothing.
 */
package unnamed;

public final class SetFlagAction extends TimedEffect2 {
    public static final TypeCodec3 FACTORY = new TypeCodec3((byte) 26);
    public UnsignedByte flag;
    public byte value;

    @Override
    public final int getPriority() {
        return 305;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final void beforeApply(GameWorld world) {
        PlayerState player = world.findNationById(this.flag);
        byte value = this.value;
        // The byte is clamped to 0 to 100, so 120 becomes 100 and -5 becomes 0. The result is then
        // copied into five more fields.
        player.sanity = (byte) MathUtils.clamp(value, 0, 100);
        player.percentValue = player.statusCode = player.sanity;
        player.bonusPercent = player.growPercent = player.speed = player.sanity;
    }

    @Override
    public final void afterApply(GameWorld world) {
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState target = world.findNationById(this.flag);
        byte value = this.value;
        if (target != null && target.equals(player)) {
            SetPercentEffect effect = new SetPercentEffect();
            effect.target = target.entityRef;
            // The value goes into the effect unclamped; clamping happens only in beforeApply.
            effect.percent = (byte) value;
            return effect;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    public SetFlagAction(long id) {
        super(id);
    }
}
