package unnamed;

/**
 * Part whose content is the node select box; null until node is assigned.
 */
public final class NodeView extends CoinsScreenBase {

    public SelectBox node;

    public static final PartFactory TYPE = new PartFactory((byte) 4);
    /** The same key, under the name that some callers look the screen up by. */
    public static final PartFactory KEY = TYPE;

    public NodeView(Object context, byte code) {
        super(context, code);
    }

    @Override
    public final Content getContent() {
        return node;
    }
}
