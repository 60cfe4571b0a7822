package unnamed;

/**
 * The game details widget that a click on the game details button makes (GameDetailsTooltip); each
 * click makes a new one.
 */
public final class GameDetailsContent extends ContentWidget {

    public GameDetailsContent() {
    }
}
