package unnamed;

/**
 * A comment line of a properties text, kept in line order beside the key lines (ConfigKey); a
 * null text stands for a blank line.
 */
public final class CommentLine extends Marker {
    public String text;

    public static CommentLine of(String text) {
        CommentLine line = new CommentLine();
        line.text = text;
        return line;
    }
}
