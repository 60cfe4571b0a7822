package unnamed;

/**
 * Colors of the incognito names ("Incognito: {0} {1}"): ProgressTracker2 picks one per key and
 * viewer next to an Animal. Each label is a translation key, not display text. The first commit
 * names no color, so this is the plainest working list, in Animal's key pattern.
 */
public enum IncognitoColor {
    BLACK("IncognitoColorBlack[i18n]: Black"),
    BLUE("IncognitoColorBlue[i18n]: Blue"),
    GREEN("IncognitoColorGreen[i18n]: Green"),
    RED("IncognitoColorRed[i18n]: Red"),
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
