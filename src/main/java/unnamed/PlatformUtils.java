package unnamed;

import java.util.Locale;

/**
 * Text checks of the translation verification (AppHelpers.verifyTranslation).
 */
public final class PlatformUtils {

    private PlatformUtils() {
    }

    /**
     * Whether the locale's language is written in the Latin script, so that the verification can
     * compare punctuation and capitalization: the first letter of the language's own name, as the
     * Java platform gives it, is a Latin letter. The Serbian Latin locale is Latin by its name;
     * no locale (null) is not.
     */
    public static boolean isLatinScript(AppLocale locale) {
        if (locale == null || locale.language == null) {
            return false;
        }
        if (AppLocale.SERBIAN_LATIN.equals(locale)) {
            return true;
        }
        Locale javaLocale = Locale.forLanguageTag(locale.language.code);
        String name = javaLocale.getDisplayLanguage(javaLocale);
        if (name.isEmpty()) {
            return false;
        }
        return Character.UnicodeScript.of(name.codePointAt(0)) == Character.UnicodeScript.LATIN;
    }
}
