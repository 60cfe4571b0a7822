package unnamed;

/**
 * The action that receives a popup's result for the listener that showed it (MultiListener2
 * makes it as kind 29 with itself as the listener).
 */
public final class ListenerAction {
    public final MultiListener2 listener;
    public final byte kind;

    public ListenerAction(MultiListener2 listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
