package unnamed;

/**
 * The record schema of the lang service that network initialization hands to the lang sync table
 * and channel: its entries are keyed by their change mark.
 */
public final class LangSchema {
    public static final SchemaCodec CODEC = new SchemaCodec((byte) 0);

    private LangSchema() {
    }
}
