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

    public ScheduleAdapter(Context4 context) {
        super(context, (byte) 9);
    }

    @Override
    public final Content getContent() {
        return this.root;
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
