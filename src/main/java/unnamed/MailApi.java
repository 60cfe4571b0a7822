package unnamed;

/**
 * The connection to the "mail" service that network initialization opens (TaskCallbackImpl kind 6):
 * its requests, streams and status are those of its base session.
 */
public final class MailApi extends RenderSessionBase implements Drawable2, DiscussionClient {
    public MailApi(ChainedSource source, SecretKey key, Drawable2 owner) {
        super(source, key, owner);
    }
}
