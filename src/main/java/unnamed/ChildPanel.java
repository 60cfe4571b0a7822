package unnamed;

/**
 * Keeps the serializer and a codec built on it with tag 0, beside the session state the base class
 * holds.
 */
public final class ChildPanel extends RenderSessionBase implements Drawable2
{
    public final ObjectSerializer listener;
    public final MultiCodec inputHandler;
    /** The serializer, as the requests write a record's key with it. */
    public final ObjectSerializer keyCodec;
    /** The codec built on it, as the replies read a record with it. */
    public final MultiCodec codec;
    
    public ChildPanel(final ChainedSource chainedSource, final SecretKey sessionKey, final Listener listener, final ObjectSerializer serializer) {
        super(chainedSource, sessionKey, listener);
        this.listener = serializer;
        this.inputHandler = new MultiCodec(serializer, (byte)0);
        this.keyCodec = serializer;
        this.codec = this.inputHandler;
    }
}
