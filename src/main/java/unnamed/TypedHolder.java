package unnamed;

public final class TypedHolder {

    public final PageLauncher target;
    public final byte mode;

    /**
     * This only holds the target and mode. Nothing is validated.
     */
    public TypedHolder(PageLauncher target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    /** The variant-2 value of VariantCodec: a value and the tag written after it. */
    public ValueHolder3 value;
    public Object tag;

    public TypedHolder(ValueHolder3 value) {
        this(null, (byte) 0);
        this.value = value;
    }
}
