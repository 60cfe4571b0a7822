package unnamed;

/**
 * The fallback font that TaggedCallback2 tag 19 receives: it is stored in the holder's font
 * reference and handed on to the holder's callback. Nothing reads a member of it.
 */
public class FontData {
}
