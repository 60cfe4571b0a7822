package unnamed;

/** The constants of PlayerColor under the name some callers use. */
public final class Side {
    private Side() {
    }

    public static final PlayerColor WHITE = PlayerColor.WHITE;
    public static final PlayerColor BLACK = PlayerColor.BLACK;
    public static final PlayerColor[] ALL = PlayerColor.ALL;
}
