package unnamed;

/**
 * The placement rule of a piece kind: whether its pieces may stand on land (active) and on water
 * (pinned). Stack slots hold pieces whose two flags equal the slot's.
 */
public final class ChildA extends DelegatingWrapper {
    public static final RecordCodec CODEC = new RecordCodec((byte) 24);

    public boolean active;
    public boolean pinned;
    /**
     * The land flag (active) under the name the spawn order checks a kind by before it places a
     * piece into a settlement's province (Spawn); each reader sets it with active.
     */
    public boolean enabled;

    /** True when a piece of this kind may stand on the province. */
    public final boolean allows(Province n) {
        return n.type.isWater() ? this.pinned : this.active;
    }

    /** The same test as allows. */
    public final boolean matches(Province n) {
        return allows(n);
    }

    public ChildA(byte kind) {
        super(null, kind);
    }
}
