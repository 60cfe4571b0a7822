package unnamed;

/**
 * The answer that a reply of TaggedCallback4 kind 7 carries to its TaskCallback, read with
 * ItemInfoValue.CODEC. Nothing builds a kind-7 callback yet, and no codec in the code reads this
 * value: CODEC stays null until one is set, and no more of the value is shown.
 */
public final class ItemInfoValue {
	/** The codec a kind-7 reply is read with; null while none is set. */
	public static Codec CODEC;
}
