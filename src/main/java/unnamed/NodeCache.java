package unnamed;

/**
 * A loader that keeps the node view it loads through: the ranking handler opens its requests on
 * that view.
 */
public abstract class NodeCache extends CachedLoader {
    public ChildPanel view;

    public NodeCache(Listener owner, Object connection) {
        super(owner, connection);
    }
}
