package unnamed;

/**
 * A RenderSessionBase built from a source, secret key and listener that also holds the
 * ObjectSerializer it was given.
 */
public final class ListItemView extends RenderSessionBase implements Drawable2
{
    public final ObjectSerializer serializer;

    public ListItemView(ChainedSource source, SecretKey key, Listener listener, ObjectSerializer serializer)
    {
            super(source, key, listener);
            this.serializer = serializer;
    }
}
