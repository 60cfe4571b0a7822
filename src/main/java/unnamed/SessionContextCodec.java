package unnamed;

/**
 * The codec of a settings record (SessionContext): the account, the contacts (RouteGroup.FACTORY)
 * and the flags (BitVector.DEFAULT_CODEC), in that order.
 */
public final class SessionContextCodec extends Codec {

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        SessionContext context = new SessionContext();
        context.setId((MapTexture) MapTexture.CODEC.readObject(reader));
        context.setData((RouteGroup) RouteGroup.FACTORY.readObject(reader));
        context.setState((BitVector) BitVector.DEFAULT_CODEC.readObject(reader));
        return context;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        SessionContext context = (SessionContext) value;
        MapTexture.CODEC.writeObject(writer, context.id);
        RouteGroup.FACTORY.writeObject(writer, context.data);
        BitVector.DEFAULT_CODEC.writeObject(writer, context.state);
    }

    /**
     * A copy of the record (through the codec), which the e-mail field edits before it is sent, so
     * the kept record only changes once the server took the edit.
     */
    public final SessionContext lookup(Object value) {
        return (SessionContext) this.copy(value);
    }
}
