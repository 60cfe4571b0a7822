package unnamed;

/**
 * The record schema of the idol service that network initialization hands to the idol sync table
 * and votes: its entries are keyed by idol id.
 */
public final class IdolSchema {
    public static final IdolCodec CODEC = new IdolCodec();

    private IdolSchema() {
    }
}
