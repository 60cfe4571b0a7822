package unnamed;

/**
 * The body of a SelectOthersAction in the effect list (type 311): the nation, then a count (-1
 * for none) and the piece keys, as a route is stored.
 */
public final class SelectOthersActionCodec extends Codec<SelectOthersAction> {

    @Override
    public final Object readValue(TagAwareReader reader, int typeCode) {
        ObjectSerializer refs = UnsignedByte.CODEC;
        SelectOthersAction action = new SelectOthersAction(0L);
        action.playerId = (UnsignedByte) refs.readObject(reader);
        int count = reader.readInt();
        action.unitIds = count < 0 ? null : new ObjectList(count, 0);
        for (int i = 0; i < count; i++) {
            action.unitIds.add(refs.readObject(reader));
        }
        return action;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        ObjectSerializer refs = UnsignedByte.CODEC;
        SelectOthersAction action = (SelectOthersAction) value;
        refs.writeObject(writer, action.playerId);
        writer.writeInt(action.unitIds == null ? -1 : action.unitIds.size);
        for (int i = 0; action.unitIds != null && i < action.unitIds.size; i++) {
            refs.writeObject(writer, action.unitIds.get(i));
        }
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }
}
