/*
 * Keeps a stack of StateBase screens plus a run state (NONE, PAUSED or RUNNING). The run state
 * decides which lifecycle callbacks a newly pushed screen receives, and resume switches it to
 * RUNNING. Each frame, update() first updates the top screen and then, while a session exists,
 * does session housekeeping. That housekeeping throttles the frame rate, may show a weak-password
 * warning, sends a logon cookie refresh when refreshTime has passed, toggles desktop mail and
 * active-game tags in StatusTicker, and announces a ready tournament game once. openLink routes
 * link strings by their scheme to a PlayTransition, a profile view or diplomacy.
 */
package unnamed;

/**
 * Router and MVC controller.
 */
public final class NavigationController extends GameUtil {

    /**
     * Key under which update() adds and removes the mail and gamepad tags in StatusTicker.
     */
    public static final DateNavigator ACTIVE_SLOT = new DateNavigator((byte) 13);
    /**
     * The last element is the top screen; pushScreen, resume, currentScreen and update all read
     * index size - 1.
     */
    public final ObjectList screenStack = new ObjectList(4, 0);
    /**
     * Starts at NONE; resume() sets it to RUNNING.
     */
    public int state = NONE;
    public static final int NONE = 0;
    public static final int PAUSED = 1;
    public static final int RUNNING = 2;

    public final BaseEntry2 platform;
    public final WorldDigestFormatter settings;
    /**
     * Clock tick after which update() sends a logon cookie refresh. Null means nothing is
     * scheduled, in which case update() schedules the next refresh while the peer store is live.
     */
    public Long refreshTime;
    /**
     * Set once the weak-password check has run on the main menu, so the check is not repeated each
     * frame. It is cleared when the cookie refresh runs or the peer store is not live.
     */
    public boolean logonRefreshPending;
    public final ExpiringCache notifiedGames;

    public NavigationController(final BaseEntry2 platform, final WorldDigestFormatter settings) {
        super((byte) 7);
        this.platform = platform;
        this.settings = settings;
        // The second argument is 60 * 60 * 1000 = 3,600,000 ms. update() records each announced
        // tournament game here and skips any game it already contains.
        notifiedGames = new ExpiringCache(4, 60 * 60 * 1000L);
    }

    /**
     * Obtain game session.
     * @return session
     */
    public static GameSettings getSession() {
        // Requires ClientState.session to be set, since the field is read from it directly.
        return (GameSettings)ClientState.session.screenFactory;
    }

    /**
     * The same as getSession: the play screens read their input options (touch mode, sliders,
     * end-turn confirmation) from it under this name.
     */
    public static GameSettings getInstance() {
        return getSession();
    }

    /** The navigation controller that the platform built at start (ClientState.application). */
    public static NavigationController get() {
        return ClientState.application;
    }

    /** Whether Home offers no tutorial: every tutorial is done (or ignored), as the settings keep it. */
    @Override
    public final boolean isReady() {
        return getSession().allTutorialsDone();
    }

    /**
     * Obtain the current platform, or UNKNOWN if none is set.
     * @return platform
     */
    private static PlatformType currentPlatform() {
        final DeviceInfo holder = GameContext.get().getPlatform();
        // Yields UNKNOWN rather than null when no platform holder exists, so callers can read kind
        // without a null check.
        return holder != null ? (PlatformType) holder.value : PlatformType.UNKNOWN;
    }

    /**
     * The same as openLink, under the name the hub's "open game link" entry (MultiActionCallback)
     * opens a built game link by.
     */
    public final boolean open(final String link){
        return openLink(link);
    }

    /**
     * Handle cross link for navigation.
     * @param crossLink cross link
     * @return true for success
     */
    public final boolean openLink(final String crossLink){
        final String value = crossLink;
        if (value.startsWith("play://")){
            if (currentScreen() != null){
                ClientState.session.initialize(new PlayTransition(this, value, (byte) 0));
                return true;
            } else {
                return false;
            }
        } else if (value.startsWith("game://")){
            if (currentScreen() != null){
                ClientState.session.initialize(new PlayTransition(this, value, (byte) 1));
                return true;
            } else {
                return false;
            }
        } else if (value.startsWith("user://")){
            try {
                final TimeUuid userID = new TimeUuid(value.substring(7));
                final MapTexture user = new MapTexture(userID);
                ProfileView.createProfile(ClientState.session, user);
                return true;
            } catch (Exception e){
                // A malformed ID is only logged; the method still returns true, so the link counts
                // as handled.
                UiFactory.logException("Error parsing user ID.", e);
                return true;
            }
        } else if (value.startsWith("mail://")){
            try {
                final TimeUuid userID = new TimeUuid(value.substring(7));
                final MapTexture user = new MapTexture(userID);

                final NetworkInitializer app = (NetworkInitializer) ClientState.session.appContext;
                ScreenCommand.openDiplomacy(app.peerStore.getLocalUser(), user);

                return true;
            } catch (Exception e){
                UiFactory.logException("Error parsing user ID.", e);
                return true;
            }
        } else {
            // Any other scheme is logged and returns false. A null link throws at the first
            // startsWith.
            UiFactory.logUnknownError("Unknown link protocol: "+value);
            return false;
        }
    }

    /**
     * Push new state on stack.
     * @param state new state
     */
    public final void pushScreen(final StateBase state){
        final ObjectList screenStack = this.screenStack;
        final int count = screenStack.size;
        // The old top screen is paused only while RUNNING, because in NONE or PAUSED it is not
        // resumed.
        if (count >= 1 && (this.state == RUNNING)) {
            ((StateBase) screenStack.get(count - 1)).onPause();
        }
        screenStack.add(state);
        state.owner = this;
        // RUNNING gives the new screen onEnter then onResume, and PAUSED gives only onEnter. NONE
        // gives neither; resume() later calls onResume on the top screen.
        switch (this.state) {
            case RUNNING:
                state.onEnter();
                state.onResume();
                break;
            case NONE:
                break;
            case PAUSED:
                state.onEnter();
                break;
            default:
                UiFactory.logWarning("State not implemented: " + (this.state == PAUSED ? "PAUSED" : (this.state == RUNNING ? "RUNNING" : "null")));
        }
    }


    /**
     * Resume navigation.
     */
    public final void resume(){
        try {
            final ScaleNotifier soundGroup = GameContext.get().eventPool;
            // The flag is cleared before notifying, so if notifyListeners throws, the error is
            // logged and the flag stays cleared. The screen is resumed below in either case.
            if (soundGroup.dirty) {
                soundGroup.dirty = false;
                soundGroup.notifyListeners();
            }
        } catch (Exception e){
            UiFactory.logFailure("Error Unmuting", e);
        }
        final ObjectList screenStack = this.screenStack;
        final int count = screenStack.size;
        if (count >= 1) {
            ((StateBase) screenStack.get(count - 1)).onResume();
        }
        // Set after the top screen's onResume, so later pushScreen calls enter new screens fully.
        this.state = RUNNING;
    }

    /**
     * Obtain current screen instance.
     * @return current screen or null
     */
    public final StateBase currentScreen(){
        final ObjectList screenStack = this.screenStack;
        final int count = screenStack.size;
        return count >= 1 ? (StateBase) screenStack.get(count - 1) : null;
    }

    /**
     * On update.
     */
    public final void update() {
        //Process update
        {
            final ObjectList screenStack = this.screenStack;
            final int count = screenStack.size;
            if (count >= 1) ((StateBase) screenStack.get(count - 1)).onUpdate();
        }

        final NetworkComponentsProvider session = ClientState.session;
        if (session != null) {
            //Limit frame rate
            final NetworkInitializer app = (NetworkInitializer) session.appContext;
            final GameSettings game = (GameSettings)session.screenFactory;
            // Throttling is skipped on browser clients and when no game settings exist. An
            // interval of 0 or less turns it off.
            if (game != null && currentPlatform().kind != ClientKind.BROWSER) {
                final RateLimiter targetedFps = game.targetedFps;
                if (targetedFps.intervalMicros > 0) {
                    // Example: with intervalMicros 16,667 and the last frame stamped 5,000 µs ago,
                    // timeDiff is 5,000, so the sleep is (16,667 - 5,000) / 1,000 = 11 ms. A
                    // timeDiff at or above the interval, or not above 0, means no sleep.
                    final long timeDiff = GameContext.get().getTimeMicros() - targetedFps.nextAllowedTime;
                    if (timeDiff > 0 && timeDiff < targetedFps.intervalMicros) {
                        final long sleepMs = (targetedFps.intervalMicros - timeDiff) / 1_000;

                        if (sleepMs > 0) {
                            GameContext.get().sleepFor(sleepMs);
                        }
                    }
                    // Stamped after any sleep, so the next frame measures from the end of this
                    // one.
                    targetedFps.nextAllowedTime = GameContext.get().getTimeMicros();
                }
            }

            //Update notifications
            boolean dialogVisible = false;
            final Listener peerStore = app.peerStore;
            if (peerStore != null && peerStore.isLive()) {

                //Show password warning if necessary
                if (!logonRefreshPending && (this.currentScreen() instanceof MainMenuState) && AccessRules.canAccess(peerStore, false)){
                    logonRefreshPending = true;
                    if (peerStore.profile.state != AccountMode.ENABLED_ROOT) {
                        // Warns only for a password login, since loginProvider is null, whose
                        // rating ordinal is below 2. dialogVisible then suppresses the tournament
                        // dialog in this same frame.
                        if (game != null && game.loginProvider == null && LayoutBase.ratePassword(game.loginPassword).ordinal() < 2) {
                            GdxUtils.showDialog(MessageType.WARNING, LogSettings.logger.translate("WeakPassword[i18n]: Weak Password"), LogSettings.logger.translate("WeakPasswordETC[i18n]: Your password is weak and needs to be updated. \n\n{LINE}IMPORTANT{/LINE}: as a moderator you are required to choose a strong password."), new Dispatcher(session, false), new CharSequence[]{LogSettings.logger.translate("UpdatePassword[i18n]: Update Password")});
                            dialogVisible = true;
                        }
                    }
                }

                //Handle cookie refreshing
                if (refreshTime != null && refreshTime < GameContext.get().getClockTicks()){
                    // Without a cookie, nothing is sent and the case is logged, but the schedule
                    // is still reset below.
                    final SyncTime cookie = peerStore.getCookie();
                    if (cookie != null) {
                        final RenderSessionBase connection = (RenderSessionBase) peerStore.connection;
                        final CallbackTask callback = new CallbackTask(peerStore, (byte) 14);
                        try {
                            final StreamWrapper request = connection.newRequest();
                            // The request is the byte 30, then the default app info, then the
                            // cookie. TimedResponseHandler receives the send time in milliseconds,
                            // and the answer reaches the callback.
                            request.writeByte((byte) 30);
                            AppInfoBuilder.FACTORY.write(request, AppInfoBuilder.createDefault());
                            SyncTime.CODEC.write(request, cookie);
                            final long sentTime = GameContext.get().getClockMillis();
                            request.closeWith(new TimedResponseHandler(sentTime, connection, callback));
                        } catch (Exception e) {
                            // Failures while building or sending the request go to the callback as
                            // an error rather than out of update().
                            callback.onError(e);
                        }
                    } else {
                        UiFactory.logUnknownError("User: cannot refresh logon, because we are not logged in!");
                    }
                    // Resetting both fields lets the weak-password check run again and lets the
                    // block below schedule the next refresh.
                    refreshTime = null;
                    logonRefreshPending = false;
                }
                // Adds 1000 * 60 * 60 * 18 = 64,800,000 ticks to the current clock.
                if (refreshTime == null){
                    //Refresh 18 hours from now
                    refreshTime = GameContext.get().getClockTicks() + 1000L * 60 * 60 * 18;
                }
            } else {
                // While the peer store is missing or not live, no refresh is kept pending.
                refreshTime = null;
                logonRefreshPending = false;
            }

            //Update number of unread inbox messages, unless we are in an improper state
            if (currentPlatform().kind == ClientKind.DESKTOP) {
                // On boot or play screens, and when no mail cache exists, the mail tag is removed
                // rather than left stale.
                final StateBase screen = currentScreen();
                if (!(screen instanceof BootState || screen instanceof StatePlay)){
                    final MailManager diplomacy = app.cache;
                    if (diplomacy != null) {
                        final TopicSubscriber inbox = diplomacy.getSubscriber(diplomacy.getDefaultKey());

                        //Calculate current inbox count
                        inbox.refresh(true);
                        // Read after refresh(true), so the count reflects the refreshed inbox. Any
                        // count above 0 shows the tag.
                        final long count = inbox.getUnreadCount();

                        //Show empty or full mail icon based on unread count
                        if (count > 0) {
                            StatusTicker.getInstance().addListener(ACTIVE_SLOT, StatusTicker.mailTag);
                        } else {
                            StatusTicker.getInstance().removeListener(ACTIVE_SLOT, StatusTicker.mailTag);
                        }
                    } else {
                        StatusTicker.getInstance().removeListener(ACTIVE_SLOT, StatusTicker.mailTag);
                    }
                } else {
                    StatusTicker.getInstance().removeListener(ACTIVE_SLOT, StatusTicker.mailTag);
                }
            }

            //Update number of active games, unless we are in an improper state
            if (currentPlatform().kind == ClientKind.DESKTOP) {
                final StateBase screen = currentScreen();
                if (!(screen instanceof BootState || screen instanceof StatePlay)){
                    final LairGameLinks signalPulseQueue = app.queue;
                    if (signalPulseQueue != null) {
                        // The gamepad tag shows only when the component found for role BG_DEEP
                        // reports an activeCount above 0; a missing queue or component removes it.
                        final Component game1 = signalPulseQueue.findByRole(ColorRole.BG_DEEP);
                        if (game1 != null && game1.getStats().activeCount > 0) {
                            StatusTicker.getInstance().addListener(ACTIVE_SLOT, StatusTicker.gamepadTag);
                        } else {
                            StatusTicker.getInstance().removeListener(ACTIVE_SLOT, StatusTicker.gamepadTag);
                        }
                    } else {
                        StatusTicker.getInstance().removeListener(ACTIVE_SLOT, StatusTicker.gamepadTag);
                    }
                } else {
                    StatusTicker.getInstance().removeListener(ACTIVE_SLOT, StatusTicker.gamepadTag);
                }
            }

            //Notify about a ready tournament game
            if (!dialogVisible && !(currentScreen() instanceof BootState)) {
                // Skipped on the boot screen and when the weak-password dialog opened this frame,
                // so at most one dialog appears per frame.
                final LairGameLinks signalPulseQueue = app.queue;
                if (signalPulseQueue != null) {
                    final Component game1 = signalPulseQueue.findByRole(ColorRole.BG_DEEP);
                    if (game1 != null) {
                        final ColorKey stats = game1.getStats();

                        final Group2 leagueID = stats.league;
                        final ProgressTracker2 tournamentID = stats.tournament;
                        final IdentifiedEntry gal = stats.activeGame;
                        if (gal != null) {
                            final GameLink activeGameID = gal.key;

                            if (leagueID != null && tournamentID != null) {

                                //If game is ready and we haven't seen it yet
                                if (!GameUtils.objectsEqual(activeGameID, ClientState.getCurrentUser()) && !notifiedGames.contains(activeGameID)) {
                                    // Recorded before the dialog opens, so later frames do not
                                    // announce the same game again while it stays in the cache.
                                    notifiedGames.put(activeGameID, Boolean.TRUE);

                                    //Construct game URL
                                    final String url = GameLink.toUrl(leagueID.key, tournamentID.key, activeGameID);

                                    //Display dialog
                                    GdxUtils.showDialog(
                                            MessageType.WARNING,
                                            LogSettings.logger.translate("TournamentGameReady[i18n]: Game Ready"),
                                            GdxUtils.formatText("TournamentGameReadyETC[i18n]: The next game in your {0} tournament \"{1}\" has become ready.", LabelFormatter.GAME_NAME, LogSettings.logger.translate(tournamentID.getNameKey(app.peerStore.getLocalUser()))),
                                            new PlayTransition(this, url, (byte) 2),
                                            new CharSequence[]{
                                                    LogSettings.logger.translate("GoToGame[i18n]: Go to Game"),
                                                    LogSettings.logger.translate("Later[i18n]: Later")
                                            }
                                    );
                                }
                                return;
                            }
                        }
                        if (tournamentID != null) {
                            signalPulseQueue.findByRole(ColorRole.BG);
                        }
                    }
                }
            }
        }
    }
}
