package unnamed;

/**
 * Key under which an action's provider is cached by a context (IndexTask registers under kind
 * 20); the action is looked up with it. It builds nothing of its own.
 */
public final class ActionKey extends GameUtil {
    public ActionKey(final byte kind) {
        super(kind);
    }
}
