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
    public final TypedMessageSender connection, secondaryLoader;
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

    /**
     * The label of the last pack poll (cachedValue: the count of new entries after a refresh mark,
     * or of dropped ones), which the main menu's Maps & Modding entry shows as its status
     * (MainMenuItem kind 1); null while there is none.
     */
    public final String describe() {
        return this.cachedValue;
    }

    /**
     * Sets a pack's listing state (featured or normal, as the admin's canvas menu picks it, CommandHandler
     * kind 16) on the pack api. The request is the opcode, the optional pack id (a presence flag, then the
     * id in one object) and the state's symbol; the reply is a success flag or an encoded exception, and
     * both go to the callback, as any failure while writing or sending does.
     */
    public final void setMode(LoadScreen callback, PackProperty id, SelectionState state) {
        try {
            StreamWrapper out = channel.newPacket();
            out.writeOpcode((byte) 12);
            if (id != null) {
                out.writeBoolean(true);
                out.beginObject(1);
                TimeUuid.SERIALIZER.write(out, (TimeUuid) id.value);
                out.endObject();
            } else {
                out.writeBoolean(false);
            }
            SelectionState.CODEC.write(out, state);
            out.send(new ResponseDispatcher(callback, (byte) 0));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * The ids of the packs that wait for a moderator's review (their state PENDING): the pending maps
     * list (PackBrowserScreen, list mode MODDED) fetches their records, the moderator's bar
     * (TimedStatusLabel mode 0) shows their count. The request is the pack api's opcode 13; the reply
     * (ResponseDispatcher kind 30) the ids as a CountedCollection, or an encoded exception, and any
     * failure while writing or sending goes to the callback too.
     */
    public final void saveAsync(ErrorCallback callback) {
        try {
            StreamWrapper out = channel.newPacket();
            out.writeOpcode((byte) 13);
            out.send(new ResponseDispatcher(callback, (byte) 30));
        } catch (Exception e) {
            callback.logError(e);
        }
    }
}
