package unnamed;

/**
 * The answer that a reply of TaggedCallback4 kind 3 carries to its ResponseListener, read with
 * QueryResult.CODEC. Nothing builds a kind-3 callback yet, and no codec in the code reads this
 * value: CODEC stays null until one is set, and no more of the value is shown.
 */
public final class QueryResult {
	/** The codec a kind-3 reply is read with; null while none is set. */
	public static Codec CODEC;
}
