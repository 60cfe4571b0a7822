/*
 * Button action for a ModelView, selected by a byte code. Code 0 opens the schedule screen, code 1
 * opens the add-game screen, and any other code hands the session to ScreenCommand.showCity. Both
 * screen paths run in the same order. Each takes the screen from the dictionary, binds it to the
 * view's session and clears the adapter's children. It then swaps the list widget for the calendar
 * or pool view, subscribes new sinks to the session's data sources, submits one task that gets all
 * the sinks, and renders the screen at the centre of the app.
 */
package unnamed;

public final class ActionTask extends BaseAction {
    /** The blank drawable, for label states that show no picture. */
    public static final Drawable NOOP_CALLBACK = NoOpListener3.INSTANCE;

    public final byte action;
    public final ModelView owner;

    @Override
    public final void run() {
        byte action = this.action;
        ModelView owner = this.owner;

        switch (action) {
            case 0:
                NetworkComponentsProvider session = owner.session;
                // The screen is fetched rather than built here, so its context, adapter content
                // and children are overwritten or cleared below before it is shown.
                ScheduleScreen screen = (ScheduleScreen) MarkupText.dictionary.getCachedFont(ScheduleScreen.TYPE);
                screen.context = session;
                screen.addEventLayout.setVisibility(Visibility.INVISIBLE_GONE);
                ((ScheduleAdapter) screen.scheduleAdapter.delegate).content = session;
                ((ScheduleAdapter) screen.scheduleAdapter.delegate).root.removeAllChildren();
                BoxLayoutPanel layout = screen.mainLayout;
                layout.removeChild2(screen.eventList);
                TextLabel4 calendarView = screen.calendarView;
                // The check stops the calendar view from being added a second time when the same
                // screen is opened again.
                if (!layout.containsChild(calendarView)) {
                    layout.addChild(calendarView, true);
                }
                DefaultSettings2 sink1 = new DefaultSettings2();
                DefaultSettings2 sink2 = new DefaultSettings2();
                DefaultSettings2 sink3 = new DefaultSettings2();
                DefaultSettings2 sink4 = new DefaultSettings2();
                AsyncLoader2 dispatcher = AsyncLoader2.current();
                NetworkInitializer init = (NetworkInitializer) session.appContext;
                PoolModel logger = init.logger;
                ProgressCallback callback1 = dispatcher.wrap(sink1);
                logger.events.subscribe(callback1, 0L, Long.MAX_VALUE, false);
                ProgressCallback callback2 = dispatcher.wrap(sink2);
                init.logger.updates.subscribe(callback2, 0L, Long.MAX_VALUE, true);
                LairGameLinks queue = init.queue;
                ProgressCallback callback3 = dispatcher.wrap(sink3);
                // The queue's loader does not get the wrapped callback directly. It gets a
                // TaskCallback of kind 21 that holds the queue and that callback.
                queue.loader.subscribe(new TaskCallback((byte) 21, queue, callback3, false), 0L, Long.MAX_VALUE, false);
                ProgressCallback callback4 = dispatcher.wrap(sink4);
                init.sender.store.subscribe(callback4, 0L, Long.MAX_VALUE, true);
                // TaskStep kind 2 gets the sinks newest first (sink4 down to sink1), after all
                // four subscriptions are registered.
                dispatcher.submit(new TaskStep(screen, session, sink4, sink3, sink2, sink1, (byte) 2));
                CompositeWidget app = AppHelpers.app;
                screen.render(app, app.width / 2, app.height / 2);
                return;
            case 1:
                session = owner.session;
                AddGameScreen addGame = (AddGameScreen) MarkupText.dictionary.getCachedFont(AddGameScreen.TYPE);
                addGame.player = session;
                addGame.overlay.setVisibility(Visibility.INVISIBLE_GONE);
                ((SelectionScreen) addGame.matchmaker.delegate).controller = session;
                ((SelectionScreen) addGame.matchmaker.delegate).contentView.removeAllChildren();
                layout = addGame.layout;
                layout.removeChild2(addGame.view);
                calendarView = addGame.pool;

                if (!layout.containsChild(calendarView)) {
                    layout.addChild(calendarView, true);
                }
                // This path creates only three sinks. It subscribes to the logger's changes rather
                // than its events and has no sender-store subscription.
                sink1 = new DefaultSettings2();
                sink2 = new DefaultSettings2();
                sink3 = new DefaultSettings2();

                dispatcher = AsyncLoader2.current();
                init = (NetworkInitializer) session.appContext;
                callback1 = dispatcher.wrap(sink1);
                init.logger.changes.subscribe(callback1, 0L, Long.MAX_VALUE, false);
                callback2 = dispatcher.wrap(sink2);
                init.logger.updates.subscribe(callback2, 0L, Long.MAX_VALUE, true);
                queue = init.queue;
                callback3 = dispatcher.wrap(sink3);
                queue.loader.subscribe(new TaskCallback((byte) 21, queue, callback3, false), 0L, Long.MAX_VALUE, false);

                // CallbackTask kind 6 gets the three sinks newest first, as TaskStep does in the
                // schedule path.
                CallbackTask task = new CallbackTask(addGame, session, sink3, sink2, sink1, (byte) 6);
                dispatcher.submit(task);
                app = AppHelpers.app;
                addGame.render(app, app.width / 2, app.height / 2);
                return;
            default:
                ScreenCommand.showCity(owner.session);
        }
    }

    public ActionTask(ModelView screen, byte action) {
        super();
        this.action = action;
        this.owner = screen;
    }
}
