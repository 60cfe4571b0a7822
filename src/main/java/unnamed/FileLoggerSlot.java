package unnamed;

/**
 * Holds the file logger of the current platform context, as Singletons holds the active logger.
 */
public abstract class FileLoggerSlot {
    public static final DataHolder instance = new DataHolder();
}
