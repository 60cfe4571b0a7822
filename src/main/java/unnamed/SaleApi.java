package unnamed;

/**
 * The connection to the "sale" service that network initialization opens (TaskCallbackImpl kind 6):
 * its requests, streams and status are those of its base session.
 */
public final class SaleApi extends RenderSessionBase implements Drawable2 {
    public SaleApi(ChainedSource source, SecretKey key, Drawable2 owner) {
        super(source, key, owner);
    }
}
