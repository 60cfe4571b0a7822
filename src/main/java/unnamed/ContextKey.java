package unnamed;

/**
 * Currency of a price; amounts are kept in minor units (cents) and id is the ISO code that is
 * stored.
 */
public enum ContextKey {
    USD("USD", "$", 2);

    public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 0);
    public static final TaggedValueCodec3 timeStampCodec = CODEC;
    public static final ContextKey[] VALUES = values();

    public final String id;
    public final String symbol;
    public final int decimals;

    ContextKey(String id, String symbol, int decimals) {
        this.id = id;
        this.symbol = symbol;
        this.decimals = decimals;
    }

    /**
     * Formats an amount in minor units, e.g. 1499 as "$14.99", or as "14.99 USD" without the
     * symbol.
     */
    public final String format(long amount, boolean withSymbol) {
        StringBuilder builder = new StringBuilder();
        if (amount < 0) {
            builder.append('-');
            amount = -amount;
        }
        if (withSymbol) {
            builder.append(this.symbol);
        }
        long scale = 1;
        for (int i = 0; i < this.decimals; i++) {
            scale *= 10;
        }
        builder.append(amount / scale);
        if (this.decimals > 0) {
            String fraction = Long.toString(amount % scale + scale);
            builder.append('.').append(fraction.substring(1));
        }
        if (!withSymbol) {
            builder.append(' ').append(this.id);
        }
        return builder.toString();
    }
}
