package unnamed;

/**
 * The current localizer (current, instance and logger, which LogSettings.configure sets) and the
 * translate helpers that its readers call through this name.
 */
public abstract class Translations extends LogSettings {

    /** The key translated for the current locale. */
    public static String translate(String key) {
        return logger.translate(key);
    }

    /** The translation of key followed by suffix, built in builder. */
    public static String formatWith(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.formatWith(localizer, key, builder, suffix);
    }

    public static String appendTo(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.appendTo(localizer, key, builder, suffix);
    }

    /** (a - b) * c + d. */
    public static float interpolate(float a, float b, float c, float d) {
        return Formatter.interpolate(a, b, c, d);
    }
}
