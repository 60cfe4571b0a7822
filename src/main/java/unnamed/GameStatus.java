package unnamed;

/** The constants of SessionState3 under the name some callers use. */
public final class GameStatus {
    private GameStatus() {
    }

    public static final SessionState3 READY = SessionState3.READY;
}
