/*
 * A text buffer in which every character carries an optional IconTextItem, kept in two parallel
 * stores: buffer holds the characters and tags holds the item at the same index. append is the
 * single write path that keeps the two aligned, and appendAll, appendString and appendText loop
 * over it. The static of joins several sequences and picks the smallest fitting result: an empty
 * builder, a lone LinkSource as it is, a SingleCharSequence for exactly one character, a
 * CompositeText when any part is of an unlisted type, or a new builder otherwise. appendSequence
 * makes the same choice, but its own copy paths build a new object and leave this builder
 * unchanged.
 */
package unnamed;

public final class AnnotatedTextBuilder extends CharSequenceSlicer {

    public final CharSeq buffer;
    public final ObjectList tags;

    /**
     * initialSize is only capacity for both stores; length() reads buffer.length, which this
     * constructor does not set.
     */
    public AnnotatedTextBuilder(int initialSize) {
        char[] cs = new char[initialSize];
        CharSeq charSeq = new CharSeq();
        charSeq.chars = cs;
        this.buffer = charSeq;
        this.tags = new ObjectList(initialSize, 0);
    }

    public static LinkSource of(CharSequence... sequences) {
        // No parts at all gives an empty builder with no spare capacity.
        if (sequences.length == 0) {
            AnnotatedTextBuilder result = new AnnotatedTextBuilder(0);
            return result;
        }

        if (sequences.length == 1) {
            CharSequence seq = sequences[0];
            // A single tagged sequence is returned itself, so the caller gets the same object it
            // passed in.
            if (seq instanceof LinkSource) {
                LinkSource singleCharSequence = (LinkSource) seq;
                return singleCharSequence;
            }
        }

        // m sums the lengths of parts of the listed types, skipping nulls; any other type sets m
        // to -1 and stops the scan. For example, ("ab", null, "c") gives m = 3, and ("ab", x) with
        // x of an unlisted type gives -1.
        int m = 0;
        for (int i = 0; i < sequences.length; ++i) {
            CharSequence cs = sequences[i];
            if (cs != null) {
                if (cs instanceof CharSequenceSlicer ||
                        cs instanceof String ||
                        cs instanceof StringBuilder ||
                        cs instanceof StringBuffer ||
                        cs instanceof CsvWriter) {
                    m += cs.length();
                } else {
                    m = -1;
                    break;
                }
            }
        }

        CharSequence result;

        // A part of unknown length goes to CompositeText whole, nulls included.
        if (m < 0) {
            CompositeText sequences2 = new CompositeText(sequences);
            result = sequences2;
        } else if (m == 1) {
            CharSequence cs;
            SingleCharSequence sequence = new SingleCharSequence();
            for (int i = 0; i < sequences.length; ++i) {
                cs = sequences[i];
                if (cs != null &&
                        cs.length() == 1) {
                    if (cs instanceof LinkSource) {
                        LinkSource singleCharSequence = (LinkSource) cs;
                        char ch1 = cs.charAt(0);
                        IconTextItem node = singleCharSequence.getTag(0);
                        sequence.value = ch1;
                        sequence.node = node;
                        return sequence;
                    }

                    char ch2 = cs.charAt(0);
                    sequence.value = ch2;
                    sequence.node = null;
                    return sequence;
                }
            }

            // The length sum of 1 guarantees one part of length 1, so the loop above returns
            // before this line.
            Log3.error("We shouldn't get here!");
            result = null;
        } else {
            // Capacity m holds every appended character, so append never grows the arrays here; m
            // is 0 when every part is null or empty.
            AnnotatedTextBuilder sequence = new AnnotatedTextBuilder(m);
            for (int i = 0; i < sequences.length; ++i) {
                CharSequence cs = sequences[i];
                if (cs != null) {
                    sequence.appendAll(cs);
                }
            }

            result = sequence;
        }

        return (LinkSource) result;
    }

    @Override
    public final IconTextItem getTag(int index) {
        // Null for characters that were appended with no item.
        Object obj = this.tags.elements[index];
        return (IconTextItem) obj;
    }

    @Override
    public final char charAt(int index) {
        return this.buffer.chars[index];
    }

    @Override
    public final LinkSource appendSequence(CharSequence sequence) {
        LinkSource result;
        // The same type list as in of; other types go to the inherited path.
        if (!(sequence instanceof CharSequenceSlicer) &&
                !(sequence instanceof String) &&
                !(sequence instanceof StringBuilder) &&
                !(sequence instanceof StringBuffer) &&
                !(sequence instanceof CsvWriter)) {
            result = super.appendSequence(sequence);
        } else {
            int m = sequence.length();
            int length = this.buffer.length;
            // l is the combined length; for "ab" plus "c", l = 3, so a builder of capacity 3 gets
            // a, b, then c, each with its own item.
            int l = length + m;
            int n;
            if (l != 1) {
                AnnotatedTextBuilder sequence2 = new AnnotatedTextBuilder(l);
                for (n = 0; n < length; ++n) {
                    char ch = this.charAt(n);
                    IconTextItem node = this.getTag(n);
                    sequence2.append(ch, node);
                }

                char ch;
                if (sequence instanceof LinkSource) {
                    LinkSource singleCharSequence = (LinkSource) sequence;
                    for (n = 0; n < m; ++n) {
                        ch = sequence.charAt(n);
                        IconTextItem node = singleCharSequence.getTag(n);
                        sequence2.append(ch, node);
                    }
                } else {
                    for (n = 0; n < m; ++n) {
                        ch = sequence.charAt(n);
                        sequence2.append(ch, null);
                    }
                }

                result = sequence2;
            } else {
                IconTextItem node;
                char ch;
                SingleCharSequence singleCharSequence = new SingleCharSequence();
                if (length == 1) {
                    ch = this.charAt(0);
                    node = this.getTag(0);
                    singleCharSequence.value = ch;
                    singleCharSequence.node = node;
                }

                if (m == 1) {
                    if (sequence instanceof LinkSource) {
                        LinkSource linkSource = (LinkSource) sequence;
                        ch = sequence.charAt(0);
                        node = linkSource.getTag(0);
                        singleCharSequence.value = ch;
                        singleCharSequence.node = node;
                        result = singleCharSequence;
                        return result;
                    }

                    ch = sequence.charAt(0);
                    singleCharSequence.value = ch;
                    singleCharSequence.node = null;
                }

                result = singleCharSequence;
            }
        }

        return result;
    }

    public final void append(char ch, IconTextItem node) {
        CharSeq characterArray = this.buffer;
        int m = characterArray.length;
        char[] cs = characterArray.chars;
        // A full array grows before the write: m = 4 gives 1.75 * 4 = 7, raised to the minimum of
        // 8; m = 8 gives 14; m = 0 gives 8.
        if (m == cs.length) {
            // grow by 1.75x, at least to 8
            float f = (float) m * 1.75F;
            int i = (int) f;
            int j = Math.max(8, i);
            // k always equals m, because j is at least m for any non-negative m.
            int k = Math.min(m, j);
            char[] cs2 = new char[j];
            cs = cs2;
            cs2 = characterArray.chars;
            System.arraycopy(cs2, 0, cs, 0, k);
            characterArray.chars = cs2 = cs;
            cs = cs2;
        }

        int n = m + 1;
        characterArray.length = n;
        cs[m] = ch;
        ObjectArrayList objectArrayList = this.tags;
        // Inserting at index m puts the tag at the same index as the character just written, which
        // is what getTag relies on.
        objectArrayList.insert(m, node);
    }

    public final void appendAll(CharSequence sequence) {
        int i;
        char ch;
        IconTextItem node;
        // A tagged source keeps its items; any other sequence gets null on every character.
        if (sequence instanceof LinkSource) {
            LinkSource singleCharSequence = (LinkSource) sequence;
            for (i = 0; i < singleCharSequence.length(); ++i) {
                ch = sequence.charAt(i);
                node = singleCharSequence.getTag(i);
                this.append(ch, node);
            }
        } else {
            for (i = 0; i < sequence.length(); ++i) {
                ch = sequence.charAt(i);
                this.append(ch, null);
            }
        }
    }

    /** Appends the text with no item on its characters. */
    public final void appendText(String str) {
        appendAll(str);
    }

    /** The text between a prefix and a suffix, each character keeping its item. */
    public static LinkSource wrap(String prefix, CharSequence text, String suffix) {
        // Null parts are skipped; for a builder text "ab", wrap("[", text, "]") gives "[ab]",
        // where a and b keep their items and the brackets get none.
        return of(prefix, text, suffix);
    }

    public final void appendString(String str, IconTextItem paint) {
        int length = Math.min(str.length(), str.length());
        // Every character gets the same paint item.
        for (int i = 0; i < length; ++i) {
            char ch = str.charAt(i);
            this.append(ch, paint);
        }
    }

    @Override
    public final int length() {
        return this.buffer.length;
    }

    @Override
    public final String toString() {
        // Only the first length characters are copied, because the array also holds spare
        // capacity; later appends do not change the returned String.
        CharSeq characterArray = buffer;
        int m = characterArray.length;
        char[] cs = new char[m];
        System.arraycopy(characterArray.chars, 0, cs, 0, m);
        return String.valueOf(cs);
    }
}
