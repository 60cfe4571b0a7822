package unnamed;

/**
 * Text helpers under the names the save status and the vector loader call: a translated status
 * label ("saving...") and the trimming of names read from files.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * The key translated by the localizer with the suffix appended, as Formatter.format builds it,
     * shown as a text label. A Label draws its text as given, with no markup pass, so the text is
     * plain whether or not plainText asks for it.
     */
    public static Label label(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
        return new Label(Formatter.format(localizer, key, builder, suffix));
    }

    /** The text with the blanks around it removed; null stays null. */
    public static String normalize(String text) {
        return StringUtils.normalize(text);
    }

    /** Formatter's text builders under the names the status and statistics rows call them by. */
    public static String translateWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.translateWithSuffix(localizer, key, builder, suffix);
    }

    public static String translateWithSuffix(String key, String suffix, StringBuilder builder) {
        return Formatter.translateWithSuffix(key, suffix, builder);
    }

    public static String appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.appendTranslated(localizer, key, builder, suffix);
    }

    public static String appendTranslated(Localizer localizer, String key, StringBuilder builder) {
        return Formatter.appendTranslated(localizer, key, builder);
    }

    public static TextLabel appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
        return Formatter.appendTranslated(localizer, key, builder, suffix, plainText);
    }

    public static String appendTranslated(Localizer localizer, AppLocale locale, String key, StringBuilder builder) {
        return Formatter.appendTranslated(localizer, locale, key, builder);
    }

    public static String finish(String first, String second, StringBuilder builder) {
        return Formatter.finish(first, second, builder);
    }

    public static String prefixed(Object value, String prefix) {
        return Formatter.prefixed(value, prefix);
    }

    public static StringBuilder startBuilder(String first, String second) {
        return Formatter.startBuilder(first, second);
    }

    public static StringBuilder startWith(String first, String second) {
        return Formatter.startWith(first, second);
    }
}
