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
}
