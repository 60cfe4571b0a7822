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
}
