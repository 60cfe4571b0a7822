/*
 * Joins several character sequences into one logical text without copying them, finding a
 * character by walking the parts in order and subtracting each part's length from the index. A
 * parallel list records, per part, whether it is a TextBuffer2, which charAt2 needs to decide
 * whether a part can yield an item. append builds a new composite and leaves this one unchanged,
 * while append2 adds in place; null parts are stored but skipped when measuring, indexing or
 * printing.
 */
package unnamed;

public final class CompositeText implements LinkSource {

    public final ObjectArrayList parts;
    public final ObjectArrayList partIsText;

    @Override
    public IconTextItem charAt2(int index__) {
        // Example: with parts "ab" and "cde" and index 3, the first part has length 2, so the
        // index becomes 1 and the second part's charAt2(1) is returned.
        for(int i = 0; i < parts.size; i++) {
            final CharSequence part = ((CharSequence) parts.get(i));
            if(part == null)
                continue;
            int length = part.length();
            if(index__ < length) {
                if((Boolean) partIsText.get(i) == true) {
                    return ((TextBuffer2) part).charAt2(index__);
                } else {
                    // A part that is not a TextBuffer2 holds no items, so an index that falls
                    // inside it gives null.
                    return null;
                }
            }
            index__ -= length;
        }
        ExceptionHelper.throwIllegalArgument("Wrong index for deco.");
        return null;
    }

    @Override
    public char charAt(int index_) {
        for(int i = 0; i < parts.size; i++) {
            final CharSequence part = ((CharSequence) parts.get(i));
            if(part == null)
                continue;
            if(index_ < part.length())
                return part.charAt(index_);
            index_ -= part.length();
        }
        ExceptionHelper.throwIllegalArgument("Wrong index for char.");
        return '\0';
    }

    public CompositeText(int capacity) {
        parts = new ObjectList(capacity, 0);
        partIsText = new ObjectList(capacity, 0);
    }

    public CompositeText(CharSequence... texts) {
        this(texts.length);
        for(int i = 0; i < texts.length; i++) {
            CharSequence text = texts[i];
            append2(text);
        }
    }

    @Override
    public TextBuffer2 append(CharSequence b_) {
        // Another composite is flattened, so the result does not nest composites; its parts follow
        // this one's.
        if(b_ instanceof CompositeText) {
            final CompositeText a_ = (CompositeText) b_;
            final ObjectArrayList aParts = a_.parts;
            final CompositeText b = new CompositeText(parts.size + aParts.size);
            for(int i = 0; i < parts.size; i++) {
                b.append2((CharSequence) parts.get(i));
            }
            for(int i = 0; i < aParts.size; i++) {
                b.append2((CharSequence) aParts.get(i));
            }
            return b;
        }
        // Appending to an empty composite returns the argument itself rather than a one-part
        // wrapper.
        if(parts.size <= 0 && b_ instanceof TextBuffer2) {
            return ((TextBuffer2) b_);
        }
        final CompositeText b = new CompositeText(parts.size + 1);
        for(int i = 0; i < parts.size; i++) {
            b.append2((CharSequence) parts.get(i));
        }
        b.append2(b_);
        return b;
    }

    public void append2(CharSequence b_) {
        final int index = parts.size;
        // Inserting at the current size appends, and the flag goes in at the same index so both
        // lists stay aligned.
        parts.insert(index, b_);
        partIsText.insert(index, b_ instanceof TextBuffer2);
    }

    @Override
    public int length() {
        int length = 0;
        for(int i = 0; i < parts.size; i++) {
            final CharSequence part = ((CharSequence) parts.get(i));
            if(part == null)
                continue;
            length += part.length();
        }
        return length;
    }

    @Override
    public TextBuffer2 subSequence(int from, int to) {
        return subSequence_2(from, to);
    }

    @Override
    public TextBuffer2 subSequence_2(int from, int to) {
        final CompositeText value = new CompositeText(parts.size);
        // from and to are shifted down by each part's length, making them offsets local to the
        // next part, and the clamps keep them inside it. Example: parts "abc" and "de" with range
        // 2 to 4 give "c" from the first part, then from is -1 and to is 1, so the second gives
        // "d".
        for(int i = 0; i < parts.size; i++) {
            final CharSequence part = ((CharSequence) parts.get(i));
            if(part == null) continue;
            final int partLength = part.length();
            if(partLength > from) {
                if(to >= 0) {
                    final int[] set = MathUtils.INTS;
                    value.append2(part.subSequence(from <= 0 ? 0 : from,
                        to <= partLength ? to : partLength));
                }
            }

            from -= partLength;
            to -= partLength;
        }
        // An empty or single-part result is not returned as a composite; a single part is
        // unwrapped only when it is a TextBuffer2.
        if(value.parts.size == 0) {
            return new AnnotatedTextBuilder(0);
        }
        if(value.parts.size == 1 && value.parts.get(0) instanceof TextBuffer2) {
            return ((TextBuffer2) (value.parts.get(0)));
        }
        return value;
    }

    @Override
    public String toString() {
        CsvWriter writer = new CsvWriter(length());
        for(int i = 0; i < parts.size; i++) {
            final CharSequence part = ((CharSequence) parts.get(i));
            if(part != null) {
                writer.write(part.toString());
            }
        }
        return writer.toString();
    }
}
