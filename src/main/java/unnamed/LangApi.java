package unnamed;

/**
 * The connection to the "lang" service that network initialization opens (TaskCallbackImpl kind 6):
 * its requests, streams and status are those of its base session.
 */
public final class LangApi extends RenderSessionBase implements Drawable2 {
    public LangApi(ChainedSource source, SecretKey key, Drawable2 owner) {
        super(source, key, owner);
    }
}
