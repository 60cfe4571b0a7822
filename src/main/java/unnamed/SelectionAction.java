package unnamed;

/**
 * The selected entry of an editor list: type tells what was selected (3 a layout item, 24 a
 * group entry) and payload holds it. The same object is the owner of the removal callbacks,
 * whose payload is then the dispatcher of the screen.
 */
public final class SelectionAction {
    public final Object payload;
    public final byte type;

    public SelectionAction(Object payload, byte type) {
        this.payload = payload;
        this.type = type;
    }
}
