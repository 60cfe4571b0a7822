package unnamed;

/**
 * Text helpers of the language statistics: a name with its country in brackets, as
 * AppLocale.getDisplayName writes a locale with a country.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** The text followed by the country's name in brackets; the text alone when there is no country. */
    public static String withCountry(String text, Country country) {
        if (country == null) {
            return text;
        }
        return text + " (" + country.getName() + ")";
    }

    /** TextUtil's translated-label builders under the name the dialogs and panels call them by. */
    public static StringBuilder appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return TextUtil.appendTranslated(localizer, key, builder, suffix);
    }

    public static String translateWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return TextUtil.translateWithSuffix(localizer, key, builder, suffix);
    }
}
