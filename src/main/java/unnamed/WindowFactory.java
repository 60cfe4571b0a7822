package unnamed;

/**
 * Factory of type code 5 producing MessageDeleteScreen for its node.
 */
public final class WindowFactory extends TypeSelector {
    public final DataHolder node;

    public WindowFactory(DataHolder em) {
        super(((byte)5));
        this.node = em;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new MessageDeleteScreen(context, this.node);
    }
}
