package unnamed;

/**
 * Text source that is indexed by position and also has a cursor.
 */
public interface IndexedSource extends Charsequence3 {
    int getSize(final int p0);

    TextDirection getItem(final int p0);

    TextDirection getCursor();

    /** The direction of the character at index. */
    default TextDirection getDirectionAt(int index) {
        return getItem(index);
    }

    /** The direction at the end of the text, where a caret after the last character stands. */
    default TextDirection getEndDirection() {
        return getCursor();
    }
}
