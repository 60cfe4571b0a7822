package unnamed;

/**
 * A font that wraps another: what depends only on the characters, such as break and line-end
 * tests, is answered by the wrapped font, and a subclass answers the metrics.
 */
public abstract class DelegatingFont implements TextMeasurer {

    public final Object delegate;

    public DelegatingFont(TextMeasurer delegate) {
        this.delegate = delegate;
    }

    @Override
    public int charWidthIndex(char key) {
        return ((TextMeasurer) delegate).charWidthIndex(key);
    }

    @Override
    public int findNextBreak(CharSequence text, int start, int startPos) {
        return ((TextMeasurer) delegate).findNextBreak(text, start, startPos);
    }

    @Override
    public boolean isBreakable(String text) {
        return ((TextMeasurer) delegate).isBreakable(text);
    }

    @Override
    public boolean isLineEnd(char key) {
        return ((TextMeasurer) delegate).isLineEnd(key);
    }

    // Reloading and releasing pass through to the wrapped font, as CircleFontWrapper's refresh does.
    @Override
    public void refresh() {
        ((TextMeasurer) delegate).refresh();
    }

    @Override
    public void release() {
        ((TextMeasurer) delegate).release();
    }
}
