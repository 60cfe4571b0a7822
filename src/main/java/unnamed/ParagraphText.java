/*
 * Text view over a character sequence whose per-index items come from an optional span list.
 * itemAt prefers a non-null span at the index, falls back to the text's own item when useChildren
 * is set, and otherwise gives null. The text must be set before charAt or length is called, since
 * both read it directly.
 */
package unnamed;

public final class ParagraphText extends TextBase {

    public final TextBlockView owner;
    public CharSequence text;
    public ObjectList spans;
    public boolean useChildren;
    public StyledText source;

    public ParagraphText(TextBlockView owner) {
        this.owner = owner;
    }

    @Override
    public final IconTextItem itemAt(int index) {
        ObjectList spans = this.spans;
        // Indices at or beyond the span list's size, and null slots, fall through to the next
        // source instead of failing.
        if (spans != null && index < spans.size && spans.get(index) != null) {
            return (IconTextItem) this.spans.get(index);
        }
        if (this.useChildren) {
            // With useChildren set, the text must be a TextBuffer2 or the cast throws
            // ClassCastException.
            return ((TextBuffer2) this.text).charAt2(index);
        }
        return null;
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public final int length() {
        return this.text.length();
    }
}
