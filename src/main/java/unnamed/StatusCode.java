package unnamed;

/** The constants of SessionState3 under the name some callers use. */
public final class StatusCode {
    private StatusCode() {
    }

    public static final SessionState3 READY = SessionState3.READY;
    public static final SessionState3 ENDED = SessionState3.ENDED;
    public static final SessionState3[] VALUES = SessionState3.VALUES;
}
