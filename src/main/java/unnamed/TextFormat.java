package unnamed;

/**
 * The plain text document type, and the clean-up that text shown from plain strings gets.
 */
public final class TextFormat {
    /**
     * Plain text has no signature bytes, so the pattern is empty; a document exports to it
     * directly, without a save dialog (see GameUtil.exportWith).
     */
    public static final SignaturePattern FORMAT = SignaturePattern.fromAscii(0, "document", "txt", "");

    /** The text with the blanks around it removed; null stays null. */
    public static String normalize(String text) {
        return StringUtils.normalize(text);
    }

    private TextFormat() {
    }

    /** Formatter's translated labels under the name the document and summary code calls them by. */
    public static String translateWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.translateWithSuffix(localizer, key, builder, suffix);
    }

    public static String translateWithSuffix(String key, String suffix, StringBuilder builder) {
        return Formatter.translateWithSuffix(key, suffix, builder);
    }

    public static String wrapTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.wrapTranslated(localizer, key, builder, suffix);
    }
}
