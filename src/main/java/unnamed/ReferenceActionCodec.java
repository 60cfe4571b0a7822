package unnamed;

/**
 * The body of a ReferenceAction in the effect list (type 306): the nation, then a flag and, when
 * set, the chosen config, as ResearchEffect stores its optional reference.
 */
public final class ReferenceActionCodec extends Codec<ReferenceAction> {

    @Override
    public final Object readValue(TagAwareReader reader, int typeCode) {
        ReferenceAction action = new ReferenceAction(0L);
        action.playerId = (UnsignedByte) UnsignedByte.CODEC.read(reader);
        action.capId = reader.nextBoolean() ? (UnsignedByte) UnsignedByte.CODEC.read(reader) : null;
        return action;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        ReferenceAction action = (ReferenceAction) value;
        UnsignedByte.CODEC.write(writer, action.playerId);
        if (action.capId != null) {
            writer.putBoolean(true);
            UnsignedByte.CODEC.write(writer, action.capId);
        } else {
            writer.putBoolean(false);
        }
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }
}
