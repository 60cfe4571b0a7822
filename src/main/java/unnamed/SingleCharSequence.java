/*
 * Holds a one-character text buffer: every index gives the same char and the same IconTextItem
 * node. Appending a plain character sequence returns a new buffer that holds this char first,
 * followed by the appended text. The per-character items are kept only when the appended text is a
 * TextBuffer2.
 */
package unnamed;

public final class SingleCharSequence extends CharSequenceSlicer {

    public char value = 0;
    public IconTextItem node = null;

    @Override
    public char charAt(int index) {
        // The index is not read, so every position gives the single stored char.
        return value;
    }

    @Override
    public int length() {
        return 1;
    }

    @Override
    public TextBuffer2 append(CharSequence chars) {
        if (chars instanceof CharSequenceSlicer || chars instanceof String || chars instanceof StringBuilder || chars instanceof StringBuffer || chars instanceof CsvWriter) {
            int templen = chars.length();
            // An empty appended sequence (templen 0) gives a new copy of this one-char sequence,
            // not this object.
            if ((templen + 1) == 1) {
                SingleCharSequence result = new SingleCharSequence();
                result.value = this.value;
                result.node = this.node;
                return result;
            }
            // Capacity is templen + 1: appending "ab" gives a builder of capacity 3 holding this
            // char with its node, then 'a' and 'b' with null items.
            AnnotatedTextBuilder result = new AnnotatedTextBuilder(templen + 1);
            result.append(this.value, this.node);
            if (chars instanceof TextBuffer2 builder) {
                for (int i = 0; i < templen; i++) {
                    result.append(builder.charAt(i), builder.charAt2(i));
                }
            } else {
                for (int i = 0; i < templen; i++) {
                    result.append(chars.charAt(i), null);
                }
            }
            return result;
        }

        // Any other sequence type is left to the superclass's append.
        return super.append(chars);
    }

    @Override
    public IconTextItem charAt2(int index) {
        return this.node;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
