/*
 * Four highlight choices, each with a packed color int and a translation key; toString translates
 * the key for the current locale.
 */
package unnamed;

public enum TileHighlight {
    MOD_RED(0xFFEE0000, "red[i18n]: red"),
      MOD_ORANGE(0xFFFF9000, "orange[i18n]: orange"),
      MOD_YELLOW(0xFFEDFF00, "yellow[i18n]: yellow"),
      MOD_PINK(0xFFF600FF, "pink[i18n]: pink")
    ;
    /**
     * Caches values() once, since each values() call returns a new array copy.
     */
    public static final TileHighlight[] all = values();
    public final String label;
    public final int color;
    TileHighlight(int color, String label) {
        this.label = label;
        this.color = color;
    }
    @Override
    public final String toString() { return LogSettings.logger.translateFor(AppLocale.getCurrent(), label); }
}
