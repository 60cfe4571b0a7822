package unnamed;

/**
 * The colours that the notification light may take, in the order of the settings' colour list;
 * a stored value of 0 means the light is off.
 */
public final class NotificationColors {
    /**
     * Cached once, so callers avoid the array copy that values() makes on every call.
     */
    public static final NamedColor[] VALUES = NamedColor.values();
    /** The colour of a light that no setting has chosen yet: the first of the list. */
    public static final NamedColor NOTIFY_COLOR = VALUES[0];

    private NotificationColors() {
    }
}
