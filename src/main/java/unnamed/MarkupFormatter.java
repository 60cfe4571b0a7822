package unnamed;

/** The name some callers use for TextMarkup, its only implementation; it declares that class's public methods. */
public interface MarkupFormatter {
    Document tagNames();
    TagInfo findTag(String name);


    static String escape(String text) {
        return TextMarkup.escape(text);
    }
}
