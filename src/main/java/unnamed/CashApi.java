package unnamed;

/**
 * The connection to the "cash" service that network initialization opens (TaskCallbackImpl kind 6):
 * its requests, streams and status are those of its base session.
 */
public final class CashApi extends RenderSessionBase implements Drawable2, ProfileClient {
    public CashApi(ChainedSource source, SecretKey key, Drawable2 owner) {
        super(source, key, owner);
    }
}
