package unnamed;

/**
 * A plain character sequence seen as a Text, as CallbackAdapter.wrapText keeps one and reuses it:
 * a String is copied into the reusable buffer and read from there, any other sequence is read
 * where it is. Plain characters carry no items.
 */
public final class BufferedTileSource implements Text {

    /** The reusable copy of the last String wrapped. */
    public final CsvWriter buffer = new CsvWriter();

    /** The characters shown: the buffer or the sequence wrapped. */
    public CharSequence source;

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public char charAt(int index) {
        return source.charAt(index);
    }

    /** Plain characters have no item. */
    @Override
    public IconTextItem charAt2(int index) {
        return null;
    }

    /** A copy of the characters from start to end, so a later reuse of this holder leaves it as it is. */
    @Override
    public TextBuffer2 subSequence(int start, int end) {
        AnnotatedTextBuilder copy = new AnnotatedTextBuilder(end - start);
        for (int i = start; i < end; i++) {
            copy.append(source.charAt(i), null);
        }
        return copy;
    }

    @Override
    public TextBuffer2 append(CharSequence other) {
        return AnnotatedTextBuilder.of(this, other);
    }

    @Override
    public String toString() {
        return source.toString();
    }
}
