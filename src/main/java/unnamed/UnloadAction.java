/*
 * A processing step at priority 414 whose preProcess replaces a piece. It reserves destRef, hands
 * the piece's content to the front's layout, removes the piece with its tree, and creates a new
 * piece under destRef in the same province.
 */
package unnamed;

public final class UnloadAction extends ProcessingStep {
    public static final RecordCodec2 defaultInstance = new RecordCodec2((byte)5);
    public UnsignedByte unitRef;
    public UnsignedByte transportRef;
    public UnsignedByte destRef;

    @Override
    public final void postProcess(GameWorld t) {}

    @Override
    public final int getPriority() {
        return 414;
    }

    @Override
    public final void preProcess(GameWorld t) {
        Effect piece = t.findPieceById(this.unitRef);
        Value g = t.findFrontById(this.transportRef);
        UnsignedByte d = this.destRef;
        t.idGenerator.reserve(d);
        g.color.setLayout(1, piece.content.getContent());
        Province location = piece.owner.getProvince();
        t.removePieceTree(piece);
        t.newPiece2(d, g, location);
    }
}
