package unnamed;

public abstract class LogSettings {

    public static Localizer logger = Localizer.EMPTY_LOCALE;

    public static int level = 0;

    public static boolean verbose = false;

    /**
     * The level is taken from the settings only when the language limit is enabled; null settings
     * reset it to 0.
     */
    public static void configure(Localizer logger, GameSettings settings) {
        LogSettings.logger = logger;
        if (settings != null && settings.languageLimit) {
            LogSettings.level = settings.languageLimitPercentage;
        } else {
            LogSettings.level = 0;
        }
    }
}
