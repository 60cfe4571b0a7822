package unnamed;

/**
 * Base of the tag-switched codecs: the stream layout is ObjectSerializer's, and read and write
 * are the plain object forms that callers use.
 */
public abstract class Codec extends ObjectSerializer {

    public final Object read(TagAwareReader reader) {
        return this.readObject(reader);
    }

    public final void write(TaggedWriter writer, Object value) {
        this.writeObject(writer, value);
    }
}
