package unnamed;

/**
 * Base of the tag-switched codecs; T names the values a codec handles. The stream layout and the
 * read and write forms are ObjectSerializer's, and every concrete serializer extends this class,
 * so a value of either name is both.
 */
public abstract class Codec<T> extends ObjectSerializer {

    /** A hidden image literal (IconResources2): not decoded, the plain placeholder stands in (ByteDecoder). */
    public static byte[] decode(String literal) {
        return ByteDecoder.decode(literal);
    }

    /** The value that serialize wrote into these bytes. */
    public final Object decode(byte[] bytes) {
        return this.deserialize(bytes);
    }

    /** The same decoding, as the document loaders read a stored document. */
    public final Object fromBytes(byte[] bytes) {
        return this.deserialize(bytes);
    }

    /** The bytes that decode reads back as this value. */
    public final byte[] encode(Object value) {
        return this.serialize(value);
    }

    /** The next value in the stream, read as readObject does. */
    /** Decodes a list that serializeArray wrote, as the product lists arrive. */
    public final ObjectList decodeArray(byte[] bytes) {
        return this.readList(bytes);
    }

    public final Object decode(TagAwareReader reader) {
        return this.readObject(reader);
    }

    /** A copy of the value made the way copy makes it. */
    public final Object apply(Object value) {
        return this.copy(value);
    }

    /** A copy of the value, as copy makes it, for an editor to work on without changing the original. */
    public final Object normalize(Object value) {
        return this.copy(value);
    }
}
