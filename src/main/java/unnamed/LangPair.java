/*
 * Mirrors AppLocale for callers that hold this type: the constants are AppLocale's own values,
 * read when the interface initializes, and each static method passes its argument unchanged to
 * AppLocale's method of the same name, so results and failures are AppLocale's.
 */
package unnamed;

/** The name some callers use for AppLocale, its only implementation; it declares that class's public methods. */
public interface LangPair {
    int compareLocale(AppLocale other);
    int compareTo(Object other);
    String getCode();
    String toCode();
    String toDashTag();
    String toUnderscoreTag();
    String getDisplayName(AppLocale other);
    String format(AppLocale viewer);

    /**
     * These are plain references, so the arrays are the same objects as AppLocale's, not copies,
     * and a change to an element shows through both names.
     */
    AppLocale[] ALL_BASE = AppLocale.ALL_BASE;
    AppLocale COLOMBIA = AppLocale.COLOMBIA;
    AppLocale GEORGIA = AppLocale.GEORGIA;
    AppLocale NIGERIA = AppLocale.NIGERIA;
    AppLocale SAO_TOME = AppLocale.SAO_TOME;
    AppLocale SERBIAN_CYRILLIC = AppLocale.SERBIAN_CYRILLIC;
    AppLocale SERBIAN_LATIN = AppLocale.SERBIAN_LATIN;
    ActionType SERIALIZER = AppLocale.SERIALIZER;
    AppLocale[] VALUES = AppLocale.VALUES;

    static void checkValid(AppLocale locale) {
        AppLocale.checkValid(locale);
    }

    static AppLocale current() {
        return AppLocale.current();
    }

    static AppLocale forCode(String code) {
        return AppLocale.forCode(code);
    }

    static AppLocale getCurrent() {
        return AppLocale.getCurrent();
    }

    static AppLocale getDefault() {
        return AppLocale.getDefault();
    }

    static AppLocale parse(String code) {
        return AppLocale.parse(code);
    }

    static AppLocale system() {
        return AppLocale.system();
    }
}
