package unnamed;

/**
 * A chess session as the board screen holds and saves it: the game, which its codec (RecordCodec
 * kind 27) writes through the serializer, and the themes keyed by node.
 */
public final class SessionHolder2 {

	public static final RecordCodec CODEC = new RecordCodec((byte) 27);

	public SessionRenderer renderer;
	public KeyedSortedCollection themes;
}
