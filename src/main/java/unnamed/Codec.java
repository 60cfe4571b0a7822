package unnamed;

/**
 * Base of the tag-switched codecs; the stream layout and the read and write forms are
 * ObjectSerializer's.
 */
public abstract class Codec extends ObjectSerializer {
}
