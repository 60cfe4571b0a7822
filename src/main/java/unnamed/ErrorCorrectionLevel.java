package unnamed;

/**
 * Enumeration of the possible error correction levels.
 */
public enum ErrorCorrectionLevel {
    /**
     * The argument is a localization key; toString translates it on every call, so the text
     * follows the current locale.
     */
    LOW("Low[i18n]: Low"),

    MEDIUM("Medium[i18n]: Medium"),

    QUARTILE("Quartile[i18n]: Quartile"),

    HIGH("High[i18n]: High");
    /**
     * The internal key used for localization lookup.
     */
    public final String label;
    static {
        // The array is not stored and has no use after this line.
        final ErrorCorrectionLevel[] array = values();
    }
    ErrorCorrectionLevel(String displayName) {
        this.label = displayName;
    }
    /**
     * Returns the localized string representation of this error correction level.
     *
     * @return The localized label.
     */
    @Override
    public final String toString() {
        return LogSettings.logger.translate(AppLocale.getCurrent(), this.label);
    }
}
