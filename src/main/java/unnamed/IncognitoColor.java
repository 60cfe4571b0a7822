package unnamed;

/**
 * Colors of the incognito names ("Incognito: {0} {1}"): ProgressTracker2 picks one per key and
 * viewer next to an Animal. Each label is a translation key, not display text. The first commit
 * names no color of this list, so none is declared here.
 */
public enum IncognitoColor {
    ;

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
