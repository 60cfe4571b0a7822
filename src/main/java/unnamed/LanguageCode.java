package unnamed;

/** The constants of Language under the name some callers use. */
public final class LanguageCode {
    private LanguageCode() {
    }

    public static final Language EN = Language.EN;
    public static final Language JA = Language.JA;
    public static final Language ZH = Language.ZH;
    public static final Language[] VALUES = Language.VALUES;
}
