package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Lazy instantiator for {@link NetworkComponents}.
 */
public final class NetworkComponentsProvider implements Closeable2 {

    public NetworkComponentsProvider(String iconProvider, String appContext, ImageResource screenFactory,
             PackProperty ioProvider, AlarmKey networkService, MapTexture executorProvider,
             ImageResource[] serviceProvider) {
        this.iconProvider = iconProvider;
        this.appContext = appContext;
        this.screenFactory = screenFactory;
        this.ioProvider = ioProvider;
        this.networkService = networkService;
        this.executorProvider = executorProvider;
        this.statistics = executorProvider;
        this.serviceProvider = serviceProvider;
    }

    public final void dispose() {
        // Tears down the active screen first, under its lock, so a later call finds no current
        // wrapper.
        var handler = (ActionHandler6) serviceProvider;
        DelegatingWrapper wrapper = (ScreenWrapper) handler.current;
        if (wrapper != null) {
            var screen = (NetworkScreen) wrapper.delegate;
            // The screen is locked before the setup screen, which is the same order used in
            // getNetworkState.
            synchronized (screen) {
                screen.release();
                var setupScreen = screen.setupScreen;
                if (setupScreen != null) {
                    synchronized (setupScreen) {
                        setupScreen.setConnected(false);
                    }
                    screen.setupScreen = null;
                }
            }
            handler.current = null;
        }
        NetworkInitializer app = ((NetworkInitializer)appContext);
        AppHelpers.logInfo("Network: disposing mangers...");
        app.networkHandler = null;

                var p = app.peerStore;
                if (p != null) {
                    // Close errors from the peer store are ignored so that disposal continues; the
                    // field is cleared either way.
                    try {
                        p.pending.close();
                        p.pending = null;
                    } catch (Exception dbException) {
                    }
                    app.peerStore = null;
                }
                if (app.discoveryState!= null) app.discoveryState  = null;
                if (app.statusReporter!= null) app.statusReporter = null;
                if (app.sessionState!= null) app.sessionState = null;
                if (app.secondaryState!= null) app.secondaryState = null;
                if (app.clock!= null) app.clock = null;
                if (app.transport!= null) app.transport = null;
                if (app.cache!= null) app.cache = null;
                var s = app.sender;
                if (s != null) {
                    // The sender and queue caches are closed before their references are dropped;
                    // an exception there stops the rest of disposal.
                    s.cache.close();
                    s.cache = null;
                    app.sender = null;
                }
                if (app.primaryRouter!= null) app.primaryRouter = null;
                if (app.listener!= null) app.listener = null;
                if (app.secondaryRouter!= null) app.secondaryRouter = null;
                if (app.pool!=null) app.pool = null;
                var w = app.queue;
                if (w != null) {
                    // The loader is closed under the queue's own lock, so users holding that lock
                    // never see a half-closed loader.
                    synchronized (w.lock) {
                        w.gameCache.close();
                        w.gameCache = null;
                        w.cacheKey = null;
                    }
                    app.queue = null;
                }
                if (app.logger != null) app.logger = null;

        var registry = (ServiceRegistry)iconProvider;
        if (registry!=null) {
            registry.dispose();
            iconProvider = null;
            inventory = null;
        }
        var stats = (StatisticsBase)executorProvider;
        if (stats!=null) {
            executorProvider = null;
            statistics = null;
        }
        var d = (PlayMappingStore)networkService;
        if (d!=null) {
            // The store's executor is shut down before its indexes are cleared, so queued work
            // stops taking new tasks.
            d.lock.shutdown();
            d.lock = null;
            d.entries = null;
            d.loader = null;
            d.mainIndex = null;
            d.extraIndex = null;
            networkService = null;
            mappings = null;
        }
        if (((LookupService)ioProvider)!= null) {
            ioProvider= null;
        }
        var g = ((GameSettings)screenFactory);
        if (g!=null) {
            if (g.setupOptions!=null) {
                if (g.trainingSetup!=null) {
                    var b = g.setupOptions;
                    var ub = g.trainingSetup;
                    // The training setup's listener is removed only when both objects exist, which
                    // keeps the options free of a stale listener.
                    b.listeners.remove(ub);
                    g.trainingSetup = null;
                }
            }
            screenFactory= null;
        }
    }

    /**
     * Runs the action at once if the peer store is open; otherwise it shows a status message and
     * runs the action after connecting.
     */
    public final void initialize(StartStopListener nn) {
        var handler = (ActionHandler6) serviceProvider;
        DelegatingWrapper wrapper = (ScreenWrapper) handler.current;
        // The screen wrapper is created lazily, so this may be the first use after dispose.
        if (wrapper == null) {
            wrapper = new ScreenWrapper(new NetworkScreen(this), (byte) 1);
            handler.current = wrapper;
        }
        var vk = new ChatActionHandler(nn, (byte) 29);
        var screen = (NetworkScreen) wrapper.delegate;
        ActionHandler6 on1 = new ActionHandler6(vk, (byte) 4);
        synchronized (screen) {
            if (((NetworkInitializer) screen.components.appContext).peerStore != null && ((NetworkInitializer) screen.components.appContext).peerStore.isOpen()) {
                on1.run();
            } else {
                var overlay = GameContext.getInstance().overlay;
                StatusMessage status = GdxUtils.showStatus(
                        LogSettings.instance.translate("initializing[i18n]: initializing") + "...", false);
                ((NetworkInitializer) screen.components.appContext).connect(
                        new QueuedAction(new ConnectAction(screen, status, on1, (byte) 2), (byte) 0));
            }
        }
    }

    /**
     * Opens the menu's login on top of the window (LanguageMenuAction mode 1 while logged out),
     * pushed as the boot's login is pushed (LoadingTask: AppHelpers.app.push).
     */
    public final void openScreen(MenuLoginPrompt prompt) {
        AppHelpers.app.push(prompt.screen);
    }

    /** The same as initialize, under the name the contact list starts its loading by (Listener2 k27). */
    public final void register(StartStopListener listener) {
        initialize(listener);
    }

    /**
     * Runs a task that needs the peer store (an account request deferred while the store was not
     * ready): as initialize, at once when the store is open, else once the network has connected.
     * A start that is stopped drops the task, as nothing was sent.
     */
    public final void submit(final ScheduledTask task) {
        initialize(new StartStopListener() {
            @Override
            public void onComplete2() {
            }

            @Override
            public void stop() {
                task.perform();
            }
        });
    }

    /**
     * Queues a task that needs the peer store, as submit does, under the name the status panel's
     * toggle queues its work by (ActionBinding).
     */
    public final void enqueue(ScheduledTask task) {
        submit(task);
    }

    /**
     * Creates the setup screen once per wrapper under the screen lock, marking it connected when
     * the peer store is open.
     */
    /** The setup screen whose status bar shows short notices ("Logged Out", "Clan Created"), as getNetworkState gives it. */
    public final PlayerSetupScreen notifier() {
        return getNetworkState();
    }

    /** The screen that shows the session's short notices in its status bar (getNetworkState). */
    public final PlayerSetupScreen getUi() {
        return getNetworkState();
    }

    /** The screen whose status bar logs the session's short notices ("RAW Exported"), as getNetworkState. */
    public final PlayerSetupScreen getLog() {
        return getNetworkState();
    }

    /** The same notice screen, under the name the relation requests show "User Added" on it by. */
    public final PlayerSetupScreen getLabel() {
        return getNetworkState();
    }

    /** The same notice screen, under the name the key bindings show their toggles ("Insets Enabled") on it by. */
    public final PlayerSetupScreen hud() {
        return getNetworkState();
    }

    /** The same notice screen, under the name the invitations show "Invitation Sent" on it by. */
    public final PlayerSetupScreen messagePanel() {
        return getNetworkState();
    }

    /** The same notice screen, under the name the account page's member update shows "User Removed"/"User Updated" on it by. */
    public final PlayerSetupScreen friendsPanel() {
        return getNetworkState();
    }

    /** The same notice screen, under the name the export steps show "MP4 Exported" on it by. */
    public final PlayerSetupScreen getHud() {
        return getNetworkState();
    }

    /**
     * Where a description that the player asked for is written (a game's realm, key and data,
     * SwitchCallback.applyGameInfo): the session's chat screen, as getNetworkState gives it, which
     * shows the text in its main room.
     */
    public final PlayerSetupScreen getOutput() {
        return getNetworkState();
    }

    /**
     * What opens the links that the session's screens share (play://, game://...): the app's
     * navigation controller, which routes each link to its screen.
     */
    public final NavigationController browser() {
        return ClientState.application;
    }

    /**
     * The session's screen, as getNetworkState gives it: its content is the settings screen whose
     * title box (indicator) holds the achievement popup that the award poll shows for 5 s and then
     * hides (ViewProviderPanel kind 3).
     */
    public final PlayerSetupScreen getScreen() {
        return getNetworkState();
    }

    /**
     * The same chat screen, under the name the chat's game picker posts the picked game's link by
     * (ChatActionHandler kinds 7 and 8: PlayerSetupScreen.sendMessage shows it in the game room).
     */
    public final PlayerSetupScreen getController() {
        return getNetworkState();
    }

    /**
     * Shows a status line of the session (DispatchTask 9, a failed game file delete) in the status
     * bar of its setup screen, where the session's other notices ("Save Completed") go.
     */
    public final void showStatus(StatusNotice notice) {
        getNetworkState().showStatus(notice.text);
    }

    public final PlayerSetupScreen getNetworkState() {
        var handler = (ActionHandler6) serviceProvider;
        DelegatingWrapper wrapper = (ScreenWrapper) handler.current;
        if (wrapper == null) {
            wrapper = new ScreenWrapper(new NetworkScreen(this), (byte) 1);
            handler.current = wrapper;
        }
        var screen = (NetworkScreen) wrapper.delegate;
        PlayerSetupScreen setupScreen;
        synchronized (screen) {
            if (screen.setupScreen == null) {
                screen.setupScreen = new PlayerSetupScreen((SettingsScreen) MarkupText.dictionary.getCachedFont(SettingsScreen.TYPE), (byte) 2);
                var store = ((NetworkInitializer) screen.components.appContext).peerStore;
                boolean connected = store != null && store.isOpen();
                PlayerSetupScreen created = screen.setupScreen;
                if (connected) {
                    created.setConnected(true);
                } else {
                    created.setConnected(false);
                }
            }
            setupScreen = screen.setupScreen;
        }
        return setupScreen;
    }

    /**
     * True only when a screen exists and its setup screen has been created; this is not a live
     * network check.
     */
    public final boolean isConnected() {
        DelegatingWrapper wrapper = (ScreenWrapper) ((ActionHandler6) serviceProvider).current;
        return wrapper != null && ((NetworkScreen) wrapper.delegate).setupScreen != null;
    }


    public Object iconProvider;
    public Object appContext;
    public Object screenFactory;
    public Object ioProvider;
    public Object networkService;
    public Object executorProvider;
    /**
     * The statistics (StatisticsBase) that the secondary initializer puts in executorProvider,
     * under the name that the achievement counters read them by; set and cleared with it.
     */
    public Object statistics;
    public Object serviceProvider;
    /** The seventh part of the hint sheet (GameScene sets it beside the other provider icons). */
    public Object cacheProvider;
    /**
     * Where the session's client screen stands: the account screens create its command on first
     * need and keep it here, so the erase flow shows the same client screen again (TimedTask).
     */
    public final ScreenSlot screenSlot = new ScreenSlot();
    /**
     * The service clients of the session's app model (AppModel.services), under the name the
     * admin dialogs reach them by from the session (group names, reports); set where appContext
     * is set.
     */
    public Object services;
    /**
     * The session's app model (the NetworkInitializer in appContext), under the names that the
     * account requests (model) and the topic lookups (application) read it by; set with appContext.
     */
    public Object model;
    public Object application;
    /**
     * The same app model (the NetworkInitializer in appContext), under the names that the
     * multiplayer hub reads the signed-in account by (initializer), the settings screen's faction
     * and bridge tasks reach the peer store by (value, through SettingsScreen.locale) and the
     * contact editor updates a contact by (service, through its dialog host); set with appContext.
     */
    public Object initializer;
    public Object value;
    public Object service;
    /**
     * The session's coin and product registry (the ServiceRegistry in iconProvider), under the
     * name that the store screens read it by; set and cleared with iconProvider.
     */
    public ServiceRegistry inventory;
    /**
     * The play-mapping store (the PlayMappingStore in networkService), under the name that the
     * pack mappings are saved through; set and cleared with networkService.
     */
    public PlayMappingStore mappings;
    /**
     * The holder of the session's network screen (the ActionHandler6 in serviceProvider), under
     * the name the language menu reaches the account panel by; set with serviceProvider.
     */
    public ActionHandler6 accountHolder;
    /**
     * The client's view state (a ClientState) that the toolbar binder reads its force-expanded
     * flag from (ViewBinder kind 2); null until the client sets one.
     */
    public Object state;
    /** Guards the session's ending flag (DispatchTask clears it under this lock). */
    public final Object lock = new Object();
    /** Set while the session's game is ending; DispatchTask clears it once the outcome is handled. */
    public boolean ending;
    /** The phase the session's game is in, as its end handling sets it (DispatchTask: ENDED, DELAY_EXEC). */
    public GamePhase phase;

    public final void setState(GamePhase phase) {
        this.phase = phase;
    }
    /** The file of the session's game, deleted and cleared when the game has ended (DispatchTask). */
    public FileNode gameFile;
    /** The session's map holder (a MapEntryHolder) that the multiplayer setup looks map entries and the map version limit up in. */
    public Object holder = new MapEntryHolder();
    /** The session's serializer (an ObjectSerializer) that reads the answers of the data requests. */
    public Object serializer;
    /** The session's client (a GameClient), whose game service a new game's create request is opened on. */
    public Object client;
    /** The session's game world (a GameWorld), whose tasks and client the download tasks use. */
    public Object context;
    /** The session's image cache (a PlayerKickHandler2) that the details panels look pictures up in. */
    public Object images;
    /** The outcome of the session's game: when finished, the session's cleanup is scheduled (DispatchTask kind 10). */
    public SessionOutcome outcome;

    public final SessionOutcome getOutcome() {
        return this.outcome;
    }

    public NetworkComponentsProvider() {}

    @Override
    public final Object get() {
        return new NetworkComponents(
                (Context) ((ActionRecorder) appContext).target,
        ((TransportBackendRegistry) ((Closeable2) screenFactory).get()),
        ((CloseableSource) ((Closeable2) ioProvider).get()),
        ((DataHolder) ((DataHolder) networkService).get()),
        ((Executor) ((Closeable2) executorProvider).get()),
        ((TransactionGuard) ((Closeable2) iconProvider).get()),
         new GameEventHandler((byte) 12),
     new GameEventHandler((byte) 5),
        ((CloseableSource) ((Closeable2) serviceProvider).get()));
    }
}
