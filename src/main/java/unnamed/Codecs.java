package unnamed;

/**
 * Codecs that the record codecs share for keys written inline. ENTRY_KEY writes the currency key
 * of a price entry (an amount keyed by its currency) inside the entry's block, as the price codec
 * of TimeStamp does before the amount.
 */
public final class Codecs {
	public static final TaggedValueCodec3 ENTRY_KEY = ContextKey.CODEC;

	private Codecs() {
	}
}
