package unnamed;

/**
 * The vote module of a catalog (packs, idols): star votes on its items go through its own
 * connection, a VoteService, named by the catalog's name joined to "-vote".
 */
public final class VoteComponent extends CachedLoader {
    public static final TextNode VOTE = new TextNode("vote", (byte) 4);

    public VoteComponent(Listener owner, VoteService service) {
        super(owner, service);
    }

    /**
     * The module for the catalog of the given name; the connection uses the config's salt as its
     * key and the catalog's codec for the voted keys, as the catalog's wall and chat do.
     */
    public static VoteComponent create(Listener listener, NetworkConfig conf, String name, Codec codec) {
        String serviceName = VOTE.prefixWithDash(name);
        SecretKey key = conf.salt;
        VoteService service = new VoteService(conf.createRequest(serviceName, null), key, listener, codec);
        return new VoteComponent(listener, service);
    }

    @Override
    public final String getName() {
        return "vote";
    }

    /** The voter of a new vote: the logged-in user's record. */
    public final MapTexture getOwnerKey() {
        return getRecord();
    }
}
