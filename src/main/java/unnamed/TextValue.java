/*
 * A markup node holding a fixed string; toText and toString both return it unchanged, null
 * included.
 */
package unnamed;

public final class TextValue extends MarkupNode {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public final String toText() {
        return this.text;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
