package unnamed;

/**
 * The connection of a vote module: vote requests go out on it, the voted item's key written with
 * the module's codec and the voter as the logged-in user's key.
 */
public final class VoteService extends RenderSessionBase {
    /** Writes the key of the item a vote is for. */
    public final Codec keyCodec;

    public VoteService(ChainedSource endpoint, SecretKey key, Listener listener, Codec keyCodec) {
        super(endpoint, key, listener);
        this.keyCodec = keyCodec;
    }

    /** The logged-in user's key, or null while nobody is logged in. */
    public final ComparableValueBox currentKey() {
        return getRecord();
    }
}
