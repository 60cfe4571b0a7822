package unnamed;

/**
 * The size a translated text must fit, by key (AppUtils.findSizing): the font size it is drawn at,
 * whether it is drawn upper-case, and the width and the greatest height it may take.
 */
public final class TextSizing {
    public int fontSize;
    public boolean uppercase;
    public int width;
    public int maxHeight;
}
