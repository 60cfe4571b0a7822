package unnamed;

/**
 * The connection to the "idol" service that network initialization opens (TaskCallbackImpl kind 6):
 * its requests, streams and status are those of its base session.
 */
public final class IdolApi extends RenderSessionBase implements Drawable2 {
    public IdolApi(ChainedSource source, SecretKey key, Drawable2 owner) {
        super(source, key, owner);
    }
}
