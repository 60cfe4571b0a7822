package unnamed;

/**
 * The callback that a write with nobody waiting on it is handed, under the name the self-play
 * trainer passes it by when it writes a world snapshot after each advanced turn: the shared
 * Callback4.DEFAULT, which ignores success and logs an error as an exception.
 */
public final class FormatRegistry {
    public static final LoggingErrorHandler DEFAULT = Callback4.DEFAULT;

    private FormatRegistry() {
    }
}
