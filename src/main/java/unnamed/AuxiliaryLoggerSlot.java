package unnamed;

/**
 * Holds an extra logger for the current platform context; empty unless one is set, and the
 * composite logger skips it then.
 */
public abstract class AuxiliaryLoggerSlot {
    public static final DataHolder instance = new DataHolder();
}
