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

    /**
     * The light colour saved for the background daemon (0: off), as the settings page's colour
     * list saves it (SettingsApplier2). No daemon file is shown, so it is held here, where the
     * daemon (GamesDaemon) reads it.
     */
    public static volatile int daemonColor;

    /** Saves the light colour for the daemon (plainest: held in daemonColor). */
    public static void save(int value) {
        daemonColor = value;
    }

    private NotificationColors() {
    }
}
