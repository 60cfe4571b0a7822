package unnamed;

/**
 * A theme provider whose registration key is its default style.
 */
public abstract class AbstractPeer implements ActionSupplier {
    public abstract ModeDispatcher2 getDefaultStyle();

    @Override
    public final ModeDispatcher2 get() {
        return getDefaultStyle();
    }
}
