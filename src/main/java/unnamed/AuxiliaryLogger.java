package unnamed;

/**
 * An extra logger that initLogging adds to the composite logger when AuxiliaryLoggerSlot holds one.
 */
public abstract class AuxiliaryLogger extends Logger2 {
}
