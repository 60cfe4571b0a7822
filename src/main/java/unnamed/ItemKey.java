package unnamed;

/**
 * Equality and hashing use only label, so two keys with the same label are interchangeable in
 * hashed collections whatever their other fields.
 */
public final class ItemKey implements UpdateCallback {
    public static final TypeCodec4 DEFAULT_TYPE = new TypeCodec4((byte) 15);
    /** The name TypedCodec reads this codec under. */
    public static final TypeCodec4 codec = DEFAULT_TYPE;
    public UnsignedByte label;
    public String name;
    public Terrain style;
    public boolean enabled;
    public boolean visible;
    public boolean locked;
    public int minX;
    public Biome listener;
    public int refCount;
    public int minY;
    /**
     * The terrain (style) and the province feature (listener) a resource deposit of this type
     * needs, under the names the start-of-game randomizer places deposits by; the world reader
     * (TypedCodec) sets them with style and listener.
     */
    public Terrain terrain;
    public Biome feature;
    /** The id (label) under the name a deposit (StyledText2) is saved by; the world reader (TypedCodec) sets it with label. */
    public UnsignedByte entityRef;
    /** The id (label) again, under the name a build rule's resource (ConditionRule.range) is written back by (RecordCodec kind 16); set with label. */
    public UnsignedByte kind;
    /** The chance in percent that a deposit of this type moves from an ungarrisoned province each turn (GameUtil). */
    public int relocationChance;
    public final UnsignedByte getKey() {
        return label;
    }
    @Override
    public final Object getKeyObject() {
        return label;
    }

    @Override
    public final boolean equals(Object o) {
        if(o != null && o instanceof ItemKey) {
            ItemKey msg = (ItemKey) o;
            return label.equals(msg.label);
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hash is label.value, consistent with equals comparing labels; label must not be null.
        return label.value;
    }

    @Override
    public final String toString() {
        String text = name;
        return LogSettings.logger.format(text);
    }
}
