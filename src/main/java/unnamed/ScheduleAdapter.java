package unnamed;

/**
 * The list screen of the schedule dialog (ScheduleScreen.scheduleAdapter wraps it), the twin of the
 * add-game dialog's SelectionScreen: the session whose scheduled events it lists, and the list that
 * holds one row per event. Opening the schedule (ActionTask 0) sets the session and empties the
 * list before the events are loaded again.
 */
public final class ScheduleAdapter extends BaseAction {
    /** The key of the screen, and the provider that builds it for a context. */
    public static final GameUtil TYPE = new Factory();

    /** The session the schedule is shown for. */
    public NetworkComponentsProvider content;
    /** The rows, one per scheduled event. */
    public final BoxLayoutPanel root = UiFactory.createList(32);
    /** The ware items and room groups that an event's keys pick (as SelectionScreen's for a player). */
    public IdentifiedItem3[] items;
    public Group2[] groups;

    public ScheduleAdapter(Context4 context) {
        super(context, (byte) 9);
    }

    @Override
    public final Content getContent() {
        return this.root;
    }

    /**
     * Linear search on the holder of the event; it returns null when the event or groups is null,
     * or when nothing matches.
     */
    public final Group2 findGroup(final Friend event) {
        Group2[] g;
        if (event != null && (g = this.groups) != null) {
            for (int i = 0; i < g.length; i++) {
                if (event.holder.equals(g[i].key)) return this.groups[i];
            }
        }
        return null;
    }

    /**
     * Linear search on the sorter of the event; it returns null when the event or items is null,
     * or when nothing matches.
     */
    public final IdentifiedItem3 findItem(final Friend event) {
        IdentifiedItem3[] g;
        if (event != null && (g = this.items) != null) {
            for (int i = 0; i < g.length; i++) {
                if (event.sorter.equals(g[i].key)) return this.items[i];
            }
        }
        return null;
    }

    static final class Factory extends GameUtil implements ScreenProvider {
        Factory() {
            super((byte) 24);
        }

        @Override
        public final ScreenProvider getSettings() {
            return this;
        }

        @Override
        public final GameUtil getType() {
            return ScheduleAdapter.TYPE;
        }

        @Override
        public final DelegatingWrapper create(final Context4 context) {
            return new ScheduleAdapter(context);
        }
    }
}
