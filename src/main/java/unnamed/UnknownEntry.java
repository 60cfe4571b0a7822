package unnamed;

/**
 * Stands in for a store entry of a kind that this version cannot read; it is written back as a
 * bare zero.
 */
public final class UnknownEntry extends KeyBase {
    public UnknownEntry(StorePlatform key) {
        super(key);
    }
}
