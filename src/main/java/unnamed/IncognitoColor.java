package unnamed;

/**
 * Colors of the incognito names ("Incognito: Red Fox"). Each label is a translation key, not
 * display text; ProgressTracker2 picks one per key and viewer next to an Animal.
 */
public enum IncognitoColor {
    AMBER("IncognitoColorAmber[i18n]: Amber"),
    BLACK("IncognitoColorBlack[i18n]: Black"),
    BLUE("IncognitoColorBlue[i18n]: Blue"),
    BROWN("IncognitoColorBrown[i18n]: Brown"),
    CRIMSON("IncognitoColorCrimson[i18n]: Crimson"),
    GOLDEN("IncognitoColorGolden[i18n]: Golden"),
    GRAY("IncognitoColorGray[i18n]: Gray"),
    GREEN("IncognitoColorGreen[i18n]: Green"),
    ORANGE("IncognitoColorOrange[i18n]: Orange"),
    PINK("IncognitoColorPink[i18n]: Pink"),
    PURPLE("IncognitoColorPurple[i18n]: Purple"),
    RED("IncognitoColorRed[i18n]: Red"),
    SILVER("IncognitoColorSilver[i18n]: Silver"),
    WHITE("IncognitoColorWhite[i18n]: White"),
    YELLOW("IncognitoColorYellow[i18n]: Yellow");

    /**
     * Cached once, so callers avoid the array copy that values() makes on every call.
     */
    public static final IncognitoColor[] VALUES = values();
    public final String label;

    private IncognitoColor(final String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), this.label);
    }
}
