package unnamed;

public interface MarkupFormatter {
    Document tagNames();
    TagInfo findTag(String name);


    static String escape(String text) {
        return TextMarkup.escape(text);
    }
}
