package unnamed;

/**
 * A stack of boxes under each other (TextPanel's two sized boxes): a list container that knows the
 * screen it belongs to and the kind that screen made it with.
 */
public class StackBox extends ListContainer {
    /** The screen the stack belongs to. */
    public final Object owner;
    public final byte kind;

    public StackBox(Object owner, byte kind) {
        super();
        this.owner = owner;
        this.kind = kind;
    }
}
