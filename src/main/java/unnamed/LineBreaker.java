/*
 * Prepares text for display by choosing between a cheap single-direction wrapper and full
 * bidirectional processing. layout(Text) scans each character's BidiType; when no directions
 * conflict it returns the reused BidiStrippingCharSequence, otherwise it runs line-by-line run
 * processing in the reused BidiText. The CharSequence overloads funnel into that method,
 * converting non-Text input through a lazily created CallbackAdapter. These helper objects are
 * owned by the breaker and refilled on each call, so a returned IndexedSource is overwritten by
 * the next layout and callers must finish with it first.
 */
package unnamed;

public final class LineBreaker {
    public BidiText textBuffer;
    public CallbackAdapter charBuffer;
    public BidiStrippingCharSequence paragraph;

    /**
     * Passed on as stripBidi on the single-direction path and as mirror on the bidirectional path.
     */
    public final boolean wrapWords;

    public LineBreaker(boolean wrapWords) {
        this.wrapWords = wrapWords;
    }

    /**
     * Preallocates the BidiText with bfsize; without this, layout allocates one sized to the first
     * mixed text plus 16.
     */
    public static LineBreaker create(int bfsize, boolean wrapWords) {
        LineBreaker breaker = new LineBreaker(wrapWords);
        breaker.textBuffer = new BidiText(bfsize);
        breaker.paragraph = null;
        return breaker;
    }

    public final IndexedSource layout(Text text, FitMode fitMode) {
        // Null input
        if (text == null) {
            return null;
        }

        // Already laid out
        if (text instanceof IndexedSource) {
            return (IndexedSource) text;
        }

        // Direction shared by the whole text; stays null when directions are mixed
        TextDirection uniformDirection = null;
        TextDirection paragraphDirection = null;
        scan:
        for (int i = 0, max = text.length(); ; ++i) {
            // Reaching the end means no conflict was found; a text with no directional character
            // at all takes its direction from fitMode.
            if (i >= max) {
                if (paragraphDirection != null) {
                    uniformDirection = paragraphDirection;
                } else {
                    uniformDirection = TextDirection.defaultDirection(fitMode);
                }
                break;
            }

            BidiType directionType = BidiType.forChar(text.charAt(i));
            TextDirection charDirection = directionType.direction;

            // Types 0, 1, 3 and 4 fix the paragraph direction from the first such character and
            // end the scan as mixed on any later one of another direction; types 2, 6, 7 and 8 are
            // skipped here; type 5 counts as DEFAULT_DIRECTION.
            switch (directionType.ordinal()) {
                case 0:
                case 1:
                case 3:
                case 4:
                    if (paragraphDirection == null) {
                        paragraphDirection = charDirection;
                    }
                    if (charDirection == paragraphDirection) {
                        break;
                    }
                    break scan;
                case 2:
                case 6:
                case 7:
                case 8:
                    break;
                case 5:
                    if (paragraphDirection == null) {
                        paragraphDirection = BidiType.DEFAULT_DIRECTION;
                    }
                    if (BidiType.DEFAULT_DIRECTION != paragraphDirection) {
                        break scan;
                    }
                    break;
                default:
                    ThrowHelper.throwWithMessage(directionType, "Category not found: ");
                    return null;
            }

            // Any character whose own direction is non-null and differs from the paragraph's also
            // ends the loop, leaving uniformDirection null and forcing the bidirectional path.
            if (charDirection != null && charDirection != paragraphDirection) {
                break;
            }
        }

        IndexedSource reorderText = null;

        boolean arrangement = wrapWords;

        // Text entirely of one direction takes this branch; a single character of a conflicting
        // direction sends it to the else branch instead.
        if (uniformDirection != null) {
            BidiStrippingCharSequence arrangement2 = this.paragraph;

            if (this.paragraph == null) {
                arrangement2 = new BidiStrippingCharSequence();
                this.paragraph = arrangement2;
            }

            arrangement2.delegate = text;
            arrangement2.direction = uniformDirection;
            arrangement2.stripBidi = arrangement;

            reorderText = arrangement2;
        } else {
            BidiText bidiText = this.textBuffer;

            if (this.textBuffer == null) {
                bidiText = new BidiText(text.length() + 16);
                this.textBuffer = bidiText;
            }

            bidiText.text = text;
            bidiText.mirror = arrangement;
            // The stacks are cleared because BidiText is reused across calls and would otherwise
            // keep the previous text's runs.
            bidiText.bidiStack.clear();
            bidiText.levelStack.size = 0;
            bidiText.paragraphDirection = TextDirection.detectDirection(bidiText.text, fitMode);

            // Layout line by line
            int lineEnd;
            // Each newline-separated line is processed on its own at level 0. For "ab\ncd" (length
            // 5) the first pass covers 0 to 2 and adds a separator entry; the second covers 3 to 5
            // and adds none because lineEnd reaches the length.
            for (int lineStart = 0, textLength = bidiText.text.length(); lineStart < textLength; lineStart = lineEnd + 1) {
                lineEnd = TextUtils2.indexOfCharOrEnd(bidiText.text, '\n', lineStart);

                bidiText.processRuns(bidiText.paragraphDirection, 0, lineStart, lineEnd);

                if (lineEnd < textLength) {
                    bidiText.bidiStack.add(bidiText.paragraphDirection);
                    bidiText.levelStack.add(0);
                }
            }

            reorderText = this.textBuffer;
        }

        return reorderText;
    }

    /** Lays out text that is not laid out yet, such as an editor's own buffer. */
    public final IndexedSource layoutRaw(CharSequence text, FitMode fitMode) {
        return layout(text, fitMode);
    }

    /**
     * Same as layoutRaw: both hand the sequence to layout(CharSequence, FitMode).
     */
    public final IndexedSource setText(CharSequence text, FitMode fitMode) {
        return layout(text, fitMode);
    }

    /**
     * Text input skips the adapter, and null returns early, so the adapter is allocated only for
     * the first other sequence and then kept for later calls; the converted result is laid out by
     * the Text overload.
     */
    public final IndexedSource layout(CharSequence queue, FitMode fitMode) {
        // Null input
        if (queue == null) {
            return null;
        }

        // Already a Text
        if (queue instanceof Text) {
            return layout((Text) queue, fitMode);
        }

        // Create the adapter on first use
        CallbackAdapter charBuffer = this.charBuffer;
        if (this.charBuffer == null) {
            charBuffer = new CallbackAdapter((byte) 0xB);
            this.charBuffer = charBuffer;
        }

        // Convert to Text
        return layout(charBuffer.wrapText(queue), fitMode);
    }
}
