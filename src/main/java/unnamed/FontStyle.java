package unnamed;

/**
 * The text part of a field's style: the font its text is measured and drawn with, and the most
 * characters the field accepts.
 */
public class FontStyle {
    public TextMeasurer font;
    public int limit;
}
