package unnamed;

public final class ResourceListPanel extends CoinsScreenBase {

    public static final TaskFactory FACTORY = new TaskFactory((byte) 5);
    public static final TaskFactory TYPE = FACTORY;

    public ActionHandler7 handler;
    public SaveStore store;
    public ResourceRequest request;
    public long lastTime;
    public boolean loading = false;
    public ObjectList pending = null;
    public final ViewBinder binder = new ViewBinder(this, (byte) 6, (byte) 0);
    public final TextLabel4 label;
    /** The container that holds the rows: the binder itself. */
    public final ViewBinder content = binder;
    /** The saves the panel lists, as the loader hands them over. */
    public ObjectList items;
    /** An invisible panel only clears its items when they load and builds no rows. */
    public boolean visible = true;
    /** How many rows show before the "more" box; the rest are built hidden. */
    public int maxVisible = 5;
    /** The account whose saves are listed; each row is given it. */
    public Account account;
    /**
     * The link back to the panel that shows this list (the menu's picker); the play button of a
     * save row reaches the menu through the picker's payload (GameActionTask kind 3).
     */
    public MapActionCallback pickerHolder;
    /** The row that stands first in the list until the saves are loaded: the panel's label. */
    public TextLabel4 header;
    /** The container of the rows, under the name the menu clears and fills it by: the binder. */
    public final ViewBinder container = binder;
    /** The session, game filter and latest time that the menu hands over with the list. */
    public NetworkComponentsProvider session;
    public GroupAccess filter;
    public long maxTime = Long.MAX_VALUE;

    public ResourceListPanel(Context4 ctx) {
        super(ctx, (byte) 9);
        label = new TextLabel4(
                BrushFactory.createSpacer(ActionHandler.theme, ActionHandler.theme));
        binder.addChild(label, true);
        header = label;
        // The saves are listed from the shared store, whose extension picks the save files.
        store = SaveStore.getInstance();
    }

    /**
     * Starts the list over: the saves held so far are released, and the header stands alone until
     * the scheduled load (DispatchTask kind 27) hands the saves over again.
     */
    public final void refresh() {
        clearItems();
        lastTime = Clock.currentMillis();
    }

    @Override
    public final Content getContent() { return binder; }

    // Releases the state of every pending entry, then drops the list.
    public final synchronized void clearPending() {
        if (pending != null) {
            for (int i = 0; i < pending.size; i++) {
                SortableEntry2 entry = (SortableEntry2) pending.get(i);
                Identifiable2 msg = entry.track;
                // Entries whose state is null are skipped instead of released.
                if (msg.getState() != null) msg.getState().release();
            }
            // The list is dropped only after every entry has been walked, so each state is
            // released once before the references go.
            pending = null;
        }
    }

    /** Hands the listed saves over to be released (see clearPending) and empties the list. */
    public final synchronized void clearItems() {
        clearPending();
        pending = items;
        items = null;
        clearPending();
    }
}
