/*
 * Answers item lookups by casting the inherited text to TextBuffer2 and reading the item at the
 * index.
 */
package unnamed;

public final class DelegatingItemSource extends ShapedText {
    @Override
    public IconTextItem itemAt(int index) {
        return ((TextBuffer2) text).charAt2(index);
    }
}
