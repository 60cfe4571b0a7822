package unnamed;

/**
 * The target of the fallback font load (TaggedCallback2 tag 19): the loaded font is stored in
 * fontRef, and the callback gets the font, the load progress (the last fifth of its range) and
 * the error when even the fallback font fails.
 */
public final class FontCallbackHolder {
    public final FontRef fontRef;
    public final ErrorCallback callback;

    public FontCallbackHolder(FontRef fontRef, ErrorCallback callback) {
        this.fontRef = fontRef;
        this.callback = callback;
    }

    /** Where the loaded fallback font is kept. */
    public static final class FontRef {
        public FontData font;
    }
}
