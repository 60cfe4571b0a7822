/*
 * Timed, non-instant order with priority 414, accepted only under ORDER_STATIC. buildAction checks
 * that the piece exists, that its content is the acting player, and that the front accepts that
 * player; it then returns an UnloadAction with the three ids. beforeApply performs the change: it
 * reserves the new id, sets layout 1 of the front's color to the piece's content, removes the
 * piece tree, and creates a new piece on the front in the old piece's province.
 */
package unnamed;

public final class OrderRule extends TimedEffect2 {
    public static final RecordCodec3 SERIALIZER = new RecordCodec3((byte) 28);
    public UnsignedByte pieceId;
    public UnsignedByte frontId;
    public UnsignedByte newPieceId;

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final void afterApply(GameWorld world) {
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    @Override
    public final void beforeApply(GameWorld world) {
        Effect piece = world.findPieceById(pieceId);
        Value front = world.findFrontById(frontId);
        UnsignedByte newPieceUid = newPieceId;
        // The new id is reserved in the generator before newPiece2 uses it.
        world.idGenerator.reserve(newPieceUid);

        front.color.setLayout(1, piece.content.getContent());
        // The province is read while the piece still exists, before removePieceTree runs.
        Province owningThing = piece.owner.getProvince();

        world.removePieceTree(piece);
        world.newPiece2(newPieceUid, front, owningThing);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect piece = world.findPieceById(pieceId);
        Value front = world.findFrontById(frontId);
        UnsignedByte newPieceUid = newPieceId;

        // A null return means no action is built for this player.
        if (piece == null || !player.equals(piece.content.getContent()) || !front.color.accepts(player)) {
            return null;
        }

        UnloadAction action = new UnloadAction();
        action.unitRef = piece.key;
        action.transportRef = front.source;
        action.destRef = newPieceUid;
        return action;
    }

    @Override
    public final int getPriority() {
        return 414;
    }

    public OrderRule(long ticks) {
        super(ticks);
    }
}
