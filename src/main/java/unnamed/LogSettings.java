/*
 * Holds one process-wide localizer under several static aliases, plus a language limit level.
 * configure replaces the localizer in every alias at once, so readers that use any alias see the
 * same instance.
 */
package unnamed;

public abstract class LogSettings {

    /**
     * Field initializers run in declaration order, so every alias below starts as this initial
     * localizer.
     */
    public static Localizer logger = Localizer.EMPTY_LOCALE;

    /** The same localizer under the other names its readers use; configure sets them all. */
    public static Localizer current = logger;
    public static Localizer instance = logger;
    public static Localizer INSTANCE = logger;
    public static Localizer translator = logger;
    public static Localizer texts = logger;
    public static Localizer a = logger;
    public static Localizer DEFAULT = logger;
    public static Localizer dictionary = logger;

    /**
     * Taken from settings.languageLimitPercentage when the language limit is enabled, otherwise 0.
     */
    public static int level = 0;

    public static boolean verbose = false;

    public static void configure(Localizer logger, GameSettings settings) {
        LogSettings.logger = logger;
        current = instance = INSTANCE = translator = texts = a = DEFAULT = logger;
        dictionary = logger;
        // A null settings object, or one with the limit off, resets the level to 0 and does not
        // keep the previous value.
        if (settings != null && settings.languageLimit) {
            LogSettings.level = settings.languageLimitPercentage;
        } else {
            LogSettings.level = 0;
        }
    }
}
