package unnamed;

/**
 * The id of an idol as a prop names it: its serialized form is the prefix "idol:#" followed by the
 * idol's TimeUuid in text form, as PackProperty's is "pack:#" and the pack id. IdolCodec reads and
 * writes the bare TimeUuid.
 */
public final class IdolRef extends ComparableProperty {

    public IdolRef(Comparable value) {
        super(value);
    }

    @Override
    public final String serialize() {
        return "idol:#" + this.value;
    }
}
