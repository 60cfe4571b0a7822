package unnamed;

/**
 * Exposes a window onto another IndexedSource. Each indexed read adds offset before delegating,
 * while length returns windowLength, not the delegate's length. With offset 3, charAt(0) reads the
 * delegate's charAt(3). getSize also shifts its argument by offset, and the cursor comes unchanged
 * from the delegate.
 */
public final class OffsetCharSequence extends TextBase implements IndexedSource {
    public IndexedSource delegate;
    public int offset;
    public int windowLength;

    @Override
    public final int getSize(int lineLength) {
        return delegate.getSize(offset + lineLength);
    }

    @Override
    public final TextDirection getItem(int index) {
        return delegate.getItem(offset + index);
    }

    @Override
    public final int length() {
        return windowLength;
    }

    @Override
    public final IconTextItem itemAt(int i) {
        return delegate.itemAt(offset + i);
    }

    @Override
    public final char charAt(int index) {
        return delegate.charAt(offset + index);
    }

    @Override
    public final TextDirection getCursor() {
        return delegate.getCursor();
    }
}
