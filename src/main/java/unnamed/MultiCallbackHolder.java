package unnamed;

/**
 * What MultiCallback's holder-first constructor takes as the object that a mode reads back: the
 * map archive's Listener (mode 4) or a play room's controller (mode 2).
 */
public interface MultiCallbackHolder {
}
