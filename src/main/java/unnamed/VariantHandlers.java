package unnamed;

/**
 * One node of a wall: requests go out through the node's own endpoint, values are written with
 * the wall's serializer (source) and replies are read with the node's handler. Variant 0, the
 * entry node, reads ReadWriteCodec lists; variant 1, the shown node, reads VariantCodec records.
 */
public final class VariantHandlers extends ConnectionManager {
    public final byte variant;
    public final Codec source;
    public final Codec primaryHandler;
    /** The wall's serializer, as a request writes the ids it sends and the shown node the thread key it asks for. */
    public final Codec idSerializer, codec;
    /** The key of a shown record (a post and a user), as the entry node sends it to count the posts after it. */
    public final Codec recordKeyCodec;

    public VariantHandlers(ChainedSource endpoint, SecretKey sessionKey, Listener listener, Codec serializer, byte variant) {
        super(endpoint, sessionKey, listener);
        this.variant = variant;
        this.source = serializer;
        this.idSerializer = this.codec = serializer;
        this.recordKeyCodec = new ReadWriteCodec(serializer, (byte) 0);
        this.primaryHandler = variant == 0 ? new ReadWriteCodec(serializer, (byte) 0) : new VariantCodec(serializer, (byte) 0);
    }

    /** A plain request on this node's endpoint, ready for the opcode. */
    public final StreamWrapper openWriter() {
        return createRequest();
    }

    public final StreamWrapper open() {
        return openWriter();
    }

    @Override
    public final ObjectSerializer getWriter() {
        return source;
    }

    @Override
    public final ObjectSerializer getReader() {
        return primaryHandler;
    }
}
