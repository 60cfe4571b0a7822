/*
 * Timed effect that writes a byte payload onto a player: beforeApply stores it on the player
 * state, and buildAction turns it into a DataPacket only for the player it targets.
 */
package unnamed;

// Action that stores a memo on the target player
public final class MemoStoreAction extends TimedEffect2 {

    public static final RecordCodec3 DEFAULT_FACTORY;
    public UnsignedByte target;
    public byte[] memo;

    @Override
    public final void afterApply(GameWorld world) {
    }

    @Override
    public final void beforeApply(GameWorld world) {
        PlayerState player = world.findNationById(this.target);
        player.payload = this.memo;
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState targetPlayer = world.findNationById(this.target);
        byte[] memo = this.memo;
        // Returns null when the acting player is not the target, so no step is produced for any
        // other player.
        if (!player.equals(targetPlayer)) {
            return null;
        }
        // A null memo counts as length 0. Payloads above 16384 bytes are still sent; only a trace
        // line is logged, e.g. 20000 bytes logs and continues.
        int length = memo != null ? memo.length : 0;
        if (length > 16384) {
            UiFactory.logTrace("memo is large: " + length + " (try to reduce size)");
        }
        DataPacket packet = new DataPacket();
        packet.target = targetPlayer.entityRef;
        packet.data = memo;
        return packet;
    }

    @Override
    public final int getPriority() {
        return 200;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        // Runs only in the static ordering pass.
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    public MemoStoreAction(long id) {
        super(id);
    }

    static {
        DEFAULT_FACTORY = new RecordCodec3((byte) 9);
    }
}
