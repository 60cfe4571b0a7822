package unnamed;

public final class NoteLayer extends CachedLoader {
    public static final TypeKey KEY = new TypeKey("note");
    /**
     * One note view per texture, created lazily and kept for the life of this layer.
     */
    public final ProbingObjectMap noteViews = new ProbingObjectMap(4);
    public final TypedMessageSender requestSender;
    public final TypedMessageSender ackSender;
    /** The entry channel ("note/entry"), on which a note view asks for its history. */
    public final TypedMessageSender connections;
    /** The shown channel ("note/shown"), on which a note view asks which entry was last shown. */
    public final TypedMessageSender requestQueue;

    public NoteLayer(Listener listener, TypedSession typedSession, TypedMessageSender typedMessageSender, TypedMessageSender typedMessageSender2) {
        super(listener, typedSession);
        this.requestSender = typedMessageSender;
        this.ackSender = typedMessageSender2;
        this.connections = typedMessageSender;
        this.requestQueue = typedMessageSender2;
    }

    @Override
    public final RenderSessionBase getConnection() {
        // The session passed to the constructor must be a TypedSession for this cast to hold.
        return (TypedSession) this.session;
    }

    @Override
    public final String getName() {
        return "note";
    }

    /**
     * Two calls with the same texture return the same view instance.
     */
    public final SyncScheduler getOrCreateNoteView(MapTexture mapTexture) {
        Map2 map2 = this.noteViews;
        SyncScheduler noteView = (SyncScheduler) map2.get(mapTexture);
        if (noteView == null) {
            noteView = new SyncScheduler(this, mapTexture);
            map2.put(mapTexture, noteView);
        }
        return noteView;
    }

    /** The note view of one node, as the comm panel counts its pending notes. */
    public final SyncScheduler schedulerFor(MapTexture mapTexture) {
        return this.getOrCreateNoteView(mapTexture);
    }

    /** Whether a note view may sync now: the session is up, as the page loaders ask it too. */
    public final boolean canSync() {
        return this.isConnecting();
    }

    /** The user's own node, which a note view pairs with its node to ask for the last shown entry. */
    public final MapTexture getFeed() {
        return this.ownNode();
    }
}
