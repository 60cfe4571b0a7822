package unnamed;

/**
 * Kind 10: takes a font file's text, parses it into a BitmapFont, keeps it in the holder and hands
 * it on to the next callback, which loads the font's page image; errors go on to the next callback.
 */
public final class FontCallback extends ErrorCallback {
    public final ValueHolder3 holder;
    public final ErrorCallback next;
    public final byte kind;

    public FontCallback(ValueHolder3 holder, ErrorCallback next, byte kind) {
        this.holder = holder;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object text) {
        BitmapFont font;
        try {
            font = BitmapFont.load((String) text);
        } catch (Exception e) {
            this.next.logError(e);
            return;
        }
        this.holder.value = font;
        this.next.onResult(font);
    }

    @Override
    public final void logError(Exception exception) {
        this.next.logError(exception);
    }
}
