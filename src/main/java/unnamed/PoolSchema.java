package unnamed;

/**
 * The record schema of the pool service that network initialization hands to the pool sync
 * table, channel and votes: its entries are keyed by pool id.
 */
public final class PoolSchema {
    public static final SchemaCodec CODEC = new SchemaCodec((byte) 1);

    private PoolSchema() {
    }
}
