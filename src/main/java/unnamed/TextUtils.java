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
}
