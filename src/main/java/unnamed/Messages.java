package unnamed;

/**
 * Shorthands for translating a text key in the current locale, with or without arguments.
 */
public final class Messages {

    public static String translate(String text) {
        return Localizer.logger.translate(text);
    }

    public static String format(String text, Object... args) {
        return Localizer.logger.translateFormat(AppLocale.getCurrent(), text, args);
    }
}
