package unnamed;

/** The body of a FlagAction in the effect list (type 309): the nation, then the flagged state. */
public final class FlagActionCodec extends Codec<FlagAction> {

    @Override
    public final Object readValue(TagAwareReader reader, int typeCode) {
        FlagAction action = new FlagAction(0L);
        action.playerId = (UnsignedByte) UnsignedByte.CODEC.read(reader);
        action.value = reader.nextBoolean();
        return action;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        FlagAction action = (FlagAction) value;
        UnsignedByte.CODEC.write(writer, action.playerId);
        writer.putBoolean(action.value);
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }
}
