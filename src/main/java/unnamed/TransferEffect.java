/*
 * Replaces a piece with a new one on a front. It reserves the new piece's id, gives colour slot 1
 * of the front to the old piece's player, reads the old piece's province before removing its tree,
 * then creates the new piece there.
 */
package unnamed;

public final class TransferEffect extends ProcessingStep {

	public static final RecordCodec2 FACTORY = new RecordCodec2(/*tagSource*/(byte)4);

	public UnsignedByte sourceRef;
	public UnsignedByte targetRef;
	public UnsignedByte contextRef;

	@Override
	public final void postProcess(GameWorld t) {}

	@Override
	public final void preProcess(GameWorld t) {
		final Effect layer1 = t.findPieceById(sourceRef);
		final Value tile = t.findFrontById(targetRef);
		final UnsignedByte destinationPiece = contextRef;

		t.idGenerator.reserve(destinationPiece);

      tile.color.assign(1, layer1.focusState.getPlayer());

      final Province predictedLand = layer1.owner.getProvince();

      t.removePieceTree(layer1);

      t.newPiece2(destinationPiece, tile, predictedLand);
	}

	@Override
	public final int getPriority() {
		return 413;
	}
}
