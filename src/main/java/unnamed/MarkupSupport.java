package unnamed;

/**
 * The shared markup table and the helpers the converters use on escaped text: styled() turns an
 * escaped tag back into live markup, finish() restores the literal special characters at the end
 * of a conversion.
 */
public final class MarkupSupport {
    /**
     * A table of its own: TextMarkup's constructor calls styled() below, so when TextMarkup is
     * loaded first its own instance is still null while this class is set up.
     */
    public static final TextMarkup instance = new TextMarkup();

    /** The escaped text as live markup, so a tag description can show the tag's effect. */
    public static String styled(String escaped) {
        return TextMarkup.unescape(escaped);
    }

    /** Restores the escaped special characters of converted text. */
    public static String finish(String text) {
        return TextMarkup.unescape(text);
    }
}
