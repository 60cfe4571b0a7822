package unnamed;

/**
 * The manager that network initialization builds for the pack service: the pack api and its
 * sheet, cargo and sight senders. Its callbacks (CallbackTask2 kinds 1 and 2, SwitchCallback kind
 * 10, TaskCallback8 kind 0) keep the loaded pack properties and the polled pack counts here.
 */
public final class PackDataSource extends CachedLoader {
    public static final TypeKey KEY = new TypeKey("pack");

    /** The pack api; requests that it answers are written on it directly. */
    public final RenderSessionBase channel, taskContext;
    /** The sheet sender fetches pack records, the cargo sender the byte ranges of pack files. */
    public final ConnectionManager connection, secondaryLoader;
    public final TypedMessageSender sightSender;
    public final VoteComponent votes;

    /** Loaded values per pack property; also the lock of waiters. */
    public final ProbingObjectMap callbackCache = new ProbingObjectMap();
    /** Callbacks (ObjectList of ErrorCallback) waiting for each pack property. */
    public final ProbingObjectMap waiters = new ProbingObjectMap();

    /** Total pack size from the last poll; negative while unknown, then polls retry sooner. */
    public long packSize = -1L;
    /** New and still-known entries counted by the last poll; negative while unknown. */
    public long lastFailureTime = -1L;
    public long lastSuccessTime = -1L;
    /** Label of the last poll (count of new or of dropped entries), null when there is none. */
    public String cachedValue;
    /** Clock time of the next poll. */
    public long nextPollAt;

    public PackDataSource(Listener listener, PackApi api, TypedMessageSender sheetSender, TypedMessageSender cargoSender, TypedMessageSender sightSender, VoteComponent votes) {
        super(listener, api);
        this.channel = this.taskContext = api;
        this.connection = sheetSender;
        this.secondaryLoader = cargoSender;
        this.sightSender = sightSender;
        this.votes = votes;
    }

    @Override
    public final String getName() {
        return "pack";
    }
}
