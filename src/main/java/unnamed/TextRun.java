/*
 * Holds a string in final fields together with a boolean flag and a ShortPair offset; callers may
 * pass the shared ZERO_OFFSET as the offset.
 */
package unnamed;

public final class TextRun {

    /** A zero offset. */
    public static final ShortPair ZERO_OFFSET = new ShortPair(0, 0);

    public final boolean flag;

    public final ShortPair offset;
    public final String    text;

    public TextRun(String txt, boolean aff, ShortPair ofs) {
        this.flag = aff;
        this.text = txt;
        this.offset = ofs;
    }
}
