package unnamed;

/**
 * A shared slot that several handlers hold on to: it keeps the object it was made for (source), a
 * kind code, and the callback, value and state that its holders put into it later. ChatWidget
 * gives its send panel one (kind 8) whose callback is the widget's own chat handler, so the send
 * panel's handler forwards to whatever callback the slot holds at the time.
 */
public final class Installer {
    /** The object this slot was made for. */
    public final Object source;
    public final byte kind;
    /** The handler that messages passed through this slot are forwarded to; null until set. */
    public Object callback;
    /** The object the slot currently refers to: at first the one it was made for (ChatPanel3 reads the send panel so). */
    public Object value;
    public Object state;
    /** The listener that a refresh of the holder's view is passed to (ActionHandler6); null if none. */
    public Object refreshListener;

    public Installer(Object source, byte kind) {
        this.source = source;
        this.value = source;
        this.kind = kind;
    }
}
