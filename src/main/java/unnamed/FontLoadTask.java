package unnamed;

/**
 * Loads the text font; its listener gets the loaded layout, merged with the monospaced glyphs
 * when those loaded too (CallbackTask2 mode 10).
 */
public final class FontLoadTask {
    public final ErrorCallback listener;

    public FontLoadTask(ErrorCallback listener) {
        this.listener = listener;
    }
}
