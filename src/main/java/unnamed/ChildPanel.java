package unnamed;

/**
 * Keeps the serializer and a codec built on it with tag 0, beside the session state the base class
 * holds.
 */
public final class ChildPanel extends RenderSessionBase implements Drawable2
{
    public final ObjectSerializer listener;
    public final MultiCodec inputHandler;
    
    public ChildPanel(final ChainedSource chainedSource, final SecretKey sessionKey, final Listener listener, final ObjectSerializer serializer) {
        super(chainedSource, sessionKey, listener);
        this.listener = serializer;
        this.inputHandler = new MultiCodec(serializer, (byte)0);
    }
}
