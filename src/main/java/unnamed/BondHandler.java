package unnamed;

/**
 * Loader group named "bond" that sends paged bond queries on the secondary connection and keeps
 * one PageLoader per tag.
 */
public final class BondHandler extends CachedLoader {

    public static final TypeKey BOND_KEY = new TypeKey("bond");

    public final TypedMessageSender secondaryConnection;
    public final TypedMessageSender primaryConnection;
    /**
     * The channel a page loader sends its item query on (opcode 11, range 0 to 64, tag, date): the
     * primary connection, since the bond query of the same layout goes on the secondary one.
     */
    public final RequestChannel requestChannel;

    // Loaders cached per tag.
    public final ProbingObjectMap cache = new ProbingObjectMap(4);

    /** The page fetches by key that PageLoader queues when a page is not loaded yet. */
    public final BondFetchQueue fetchQueue = new BondFetchQueue(this);

    public BondHandler(Listener listener,
                        BondApi dataSession,
                        TypedMessageSender secondaryConnection,
                        TypedMessageSender primaryConnection) {
        super(listener, dataSession);
        this.secondaryConnection = secondaryConnection;
        this.primaryConnection = primaryConnection;
        this.requestChannel = primaryConnection;
    }

    @Override
    public final String getName() { return "bond";}

    /**
     * Request layout: code 11, offset 0, page size 64, then optional tag, optional date, nullable
     * sort order and a final false flag. Each optional part is a presence boolean followed, when
     * present, by a count of 1, the value and an end marker; the order must match what the server
     * reads.
     */
    public final void sendBondRequest(ErrorCallback listener, MapTexture tag, DateTime afterTime, Boolean ascending) {
        TypedMessageSender channel = this.secondaryConnection;
        try {
            StreamWrapper data = channel.createStreamRequest();
            data.writeByte2((byte) 11);
            data.writeLong(0L);
            final int pageSize = 64;
            data.writeLong(pageSize);

            // Optional tag filter.
            if (tag != null) {
                data.writeBoolean(true);
                data.writeSmallInt(1);
                TimeUuid.typeToken.write(data, (TimeUuid) tag.value);
                data.writeEnd();
            } else
            data.writeBoolean(false);

            // Optional date filter.
            if (afterTime != null) {
                data.writeBoolean(true);
                data.writeSmallInt(1);
                data.writeLong(afterTime.millis);
                data.writeEnd();
            } else
            data.writeBoolean(false);

            // Optional sort order.
            data.writeNullableBoolean(ascending);

            data.writeBoolean(false);
            DiscoveryCashierAdapter cashierAdapter = new DiscoveryCashierAdapter(channel, listener, (byte)4);
            data.closeWith(cashierAdapter);
        } catch (Exception t) {
            // Errors while writing go to the caller's callback instead of being thrown.
            listener.logError(t);
        }
    }

    /**
     * Lazily creates and caches the loader, so repeated calls with the same tag share one
     * instance. Entries are never removed here.
     */
    public final PageLoader getBondFor(MapTexture tag) {
        ProbingObjectMap cache = this.cache;
        PageLoader provider = (PageLoader)cache.get(tag);
        if (provider == null) {
            provider = new PageLoader(this, tag);
            cache.put(tag, provider);
        } return provider;
    }

    /** The loader of one tag, as the comm panel refreshes the bonds of a node. */
    public final PageLoader bondFor(MapTexture tag) {
        return this.getBondFor(tag);
    }

    /** The loader of one tag, as the player actions load a user's bonds. */
    public final PageLoader load(MapTexture tag) {
        return this.getBondFor(tag);
    }

    /** The loader of one user's bonds, as the player menu reads and sets that user's relations. */
    public final PageLoader forUser(MapTexture user) {
        return this.getBondFor(user);
    }

    /**
     * The loader of the user whose relations a friends screen shows (its trackKey, the user's id as
     * a play key), as the screen removes or blocks one of them.
     */
    public final PageLoader forUser(TrackKey user) {
        return this.getBondFor(new MapTexture(user.value));
    }
}
