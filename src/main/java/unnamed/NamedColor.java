package unnamed;

/**
 * A colour that the settings offer by name, with its ARGB value; the notification light takes
 * one of these. Each label is a translation key, not display text. The first commit names no
 * colour, so this is the plainest working list: the colours that android.graphics.Color names.
 */
public enum NamedColor {
    WHITE("ColorWhite[i18n]: White", 0xFFFFFFFF),
    RED("ColorRed[i18n]: Red", 0xFFFF0000),
    GREEN("ColorGreen[i18n]: Green", 0xFF00FF00),
    BLUE("ColorBlue[i18n]: Blue", 0xFF0000FF),
    YELLOW("ColorYellow[i18n]: Yellow", 0xFFFFFF00),
    CYAN("ColorCyan[i18n]: Cyan", 0xFF00FFFF),
    MAGENTA("ColorMagenta[i18n]: Magenta", 0xFFFF00FF);

    public final String label;
    public final int value;

    private NamedColor(final String label, final int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), this.label);
    }
}
