package unnamed;

public abstract class KeyedRecord implements UpdateCallback {

    /**
     * A shared key constant built with tag 0x04.
     */
    public static final RecordCodec EMPTY_KEY = new RecordCodec((byte) 0x04);
    public UnsignedByte key;
    public long timestamp;
    public StateSnapshot owner;
    public boolean closed;

    public KeyedRecord(UnsignedByte key, long timestamp, StateSnapshot owner) {
        this.key = key;
        this.timestamp = timestamp;
        this.owner = owner;
        this.closed = false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses only the key; timestamp, owner and closed are ignored. A null key
        // here throws.
        return obj != null && obj instanceof KeyedRecord && this.key.equals(((KeyedRecord) obj).key);
    }

    @Override
    public final int hashCode() {
        // Hashes on the key's value, which agrees with equals comparing keys.
        return this.key.value;
    }

    public abstract String toLabel(GameWorld world, AppLocale locale);

    public abstract String toDescription(GameWorld world, AppLocale locale);
}
