/*
 * Symbol whose describe() picks a translation key from mode: 0 gives Unknown, 1 League, and any
 * other value Tournament.
 */
package unnamed;

public final class GameModeLabel extends Symbol {

    public final byte mode;

    public GameModeLabel(final char symbol, final byte mode) {
        super(symbol);
        this.mode = mode;
    }

    @Override
    public final String describe() {
        switch (this.mode) {
            case 0:
                return "Unknown[i18n]: Unknown";

            case 1:
                return "League[i18n]: League";

            default:
                return "Tournament[i18n]: Tournament";

        }
    }
}
