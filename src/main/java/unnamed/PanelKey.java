package unnamed;

/**
 * Key under which a screen provider is cached by a context: providers register under it and
 * screens are looked up with it. It builds no settings of its own.
 */
public final class PanelKey extends GameUtil {
    public PanelKey(final byte kind) {
        super(kind);
    }
}
