/*
 * Forwards each call unchanged to the Formatter method with the same name and parameters, so
 * results and exceptions come from Formatter; it holds no state.
 */
package unnamed;

/** The static members of Formatter under the name some callers use. */
public final class I18nText {
    /**
     * The private constructor means the class is never instantiated.
     */
    private I18nText() {
    }

    public static String appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.appendTranslated(localizer, key, builder, suffix);
    }

    public static String appendTranslated(Localizer localizer, String key, StringBuilder builder) {
        return Formatter.appendTranslated(localizer, key, builder);
    }

    /**
     * Unlike the other overloads, this one returns a TextLabel rather than a String.
     */
    public static TextLabel appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
        return Formatter.appendTranslated(localizer, key, builder, suffix, plainText);
    }

    public static String appendTranslated(Localizer localizer, AppLocale locale, String key, StringBuilder builder) {
        return Formatter.appendTranslated(localizer, locale, key, builder);
    }
}
