package unnamed;

/** The constants of Quality under the name some callers use. */
public final class ChatLineKind {
    private ChatLineKind() {
    }

    public static final Quality STAT = Quality.STAT;
    public static final Quality NORM = Quality.NORM;
    public static final Quality HIGH = Quality.HIGH;
}
