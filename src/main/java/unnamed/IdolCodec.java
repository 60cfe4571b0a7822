package unnamed;

/**
 * The id codec of the idol service, as PackProperty.CODEC is the pack service's and Attr.CODEC the
 * room service's: an idol is named by its TimeUuid ("idol:#" and the id in text form), and the
 * sync table, the wall and the votes of the idol service read and write its ids with this codec.
 */
public final class IdolCodec extends Codec {

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        return new IdolRef((TimeUuid) TimeUuid.typeToken.read(reader));
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        TimeUuid.typeToken.write(writer, (TimeUuid) ((ComparableValueBox) value).value);
    }
}
