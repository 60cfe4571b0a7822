package unnamed;

/**
 * Factory of type code 5 producing DataWindow for its node.
 */
public final class WindowFactory extends BaseFactory {
    public final DataHolder node;

    public WindowFactory(DataHolder em) {
        super(((byte)5));
        this.node = em;
    }

    @Override
    public final Presenter create(IconLinkResolver context) {
        return new DataWindow(context, this.node);
    }
}
