package unnamed;

/**
 * Game screen holding lists, maps and sets with fixed starting capacities, plus a view binder used
 * as content.
 */
public final class GameScreen2 extends CoinsScreenBase {
    public static final Defaults2 typeToken = new Defaults2((byte) 11);
    public final TaggedTask connectionListener;
    /**
     * The same task as connectionListener, under the name the friend list binder sorts its rows by
     * once they are filled (ViewBinder kind 3): its combine puts the viewer's own friends first,
     * then the later times.
     */
    public final TaggedTask host;
    public final ObjectList bufferLimits;
    public final ObjectList bufferHints;
    public final ProbingObjectMap cache;
    public final ObjectHashSet queue;
    public final ProbingObjectMap pool;
    public final ProbingObjectMap overflowBuffer;
    /** The same map as cache (user id to loaded user data), under the name the user loader writes. */
    public final ProbingObjectMap userCache;
    /** The same map as overflowBuffer (user id to avatar key), under the name the user loader writes. */
    public final ProbingObjectMap relations;
    public final MultiplayerSetupScreen statsLog;
    public final ViewBinder screen;
    /** The list view (the same as screen), under the name that the list's refresh tasks read. */
    public final ViewBinder view;
    public TaggedTask listener;
    public NetworkComponentsProvider renderer;
    public MapTexture handler;
    /** The user whose friends the list shows (the search panel's selected user); null while none is. */
    public PlayKey trackKey;
    /**
     * What the reload, tutorial and report actions read from the screen (UiActionTask kinds 22, 23,
     * 28): each casts it to its own holder and does nothing while it is null. Nothing sets it yet.
     */
    public Object current;

    public GameScreen2() {
        super(MarkupText.dictionary, (byte) 9);
        connectionListener = new TaggedTask(this, (byte) 9);
        host = connectionListener;
        // Initial capacities: 128 and 64 for the lists, 256 for cache and overflow, 4 for pool.
        bufferLimits = new ObjectList(128, 0);
        bufferHints = new ObjectList(64, 0);
        cache = new ProbingObjectMap(256);
        queue = new ObjectHashSet(64);
        pool = new ProbingObjectMap(4);
        overflowBuffer = new ProbingObjectMap(256);
        userCache = cache;
        relations = overflowBuffer;
        statsLog = new MultiplayerSetupScreen((byte) 14);
        // Created last, after every collection it may read is ready.
        screen = new ViewBinder(this, (byte) 3, false);
        view = screen;
    }

    @Override
    public final Content getContent() {
        return screen;
    }
}
