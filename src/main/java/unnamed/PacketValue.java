/*
 * On postProcess, finds the piece whose id is in value within the room and removes its piece tree;
 * preProcess does nothing and the step reports priority 915.
 */
package unnamed;

public final class PacketValue extends ProcessingStep {

	public static final RecordCodec2 SERIALIZER = new RecordCodec2((byte) 23);
	public UnsignedByte value;

	public final Effect findPiece(GameWorld room) {
		Effect piece = room.findPieceById(this.value);
		return piece;
	}

	@Override
	public final void postProcess(GameWorld room) {
		Effect result = this.findPiece(room);
		room.removePieceTree(result);
	}

	@Override
	public final void preProcess(GameWorld room) {

	}

	@Override
	public final int getPriority() {
		return 915;
	}
}
