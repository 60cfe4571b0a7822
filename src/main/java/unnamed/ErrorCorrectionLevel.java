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

    /** The one-letter names the QR format uses: L, M, Q and H. */
    public static final ErrorCorrectionLevel L = LOW;
    public static final ErrorCorrectionLevel M = MEDIUM;
    public static final ErrorCorrectionLevel Q = QUARTILE;
    public static final ErrorCorrectionLevel H = HIGH;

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

    /** The two format-information bits of this level (ISO/IEC 18004): L 01, M 00, Q 11, H 10. */
    public final int getBits() {
        switch (this) {
            case LOW:
                return 0x01;
            case MEDIUM:
                return 0x00;
            case QUARTILE:
                return 0x03;
            default:
                return 0x02;
        }
    }
}
