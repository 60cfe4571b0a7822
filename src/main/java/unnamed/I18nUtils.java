package unnamed;

/**
 * Translation helpers under the name the progress widget uses ("Please Wait..."): the text of a
 * "key[i18n]: default" string in the given locale, followed by a suffix, appended to the builder
 * as Formatter does it.
 */
public final class I18nUtils {

    private I18nUtils() {
    }

    /** Appends the translated key and then the suffix to the builder and returns the builder's text. */
    public static String appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.translateWithSuffix(localizer, key, builder, suffix);
    }
}
