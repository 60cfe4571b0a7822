package unnamed;

/**
 * Base of the tag-switched codecs; T names the values a codec handles. The stream layout and the
 * read and write forms are ObjectSerializer's.
 */
public abstract class Codec<T> extends ObjectSerializer {
}
