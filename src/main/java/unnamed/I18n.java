package unnamed;

/**
 * The session's localizer under the name its readers use: I18n.instance and current are the
 * LogSettings fields that LogSettings.configure sets.
 */
public abstract class I18n extends LogSettings {

    /** The translation of key in the current language, with "{0}", "{1}"... filled from args. */
    public static String format(String key, Object... args) {
        return Formatter.format(key, args);
    }
}
