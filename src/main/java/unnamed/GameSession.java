package unnamed;

public final class GameSession extends SessionBase implements ViewHost
{
    public final MapModel environment;
    public boolean spectatorMode = false;
    public ProbingObjectMap lookupResults;
    public ProbingObjectMap resultsByPlayer;
    public Filter loadStatus;
    public Filter fallbackStatus;
    public WorldLoader dispatcher;
    public NetworkComponentsProvider taskQueue;
    public OrderProcessor alterApplier;
    public DistanceMap metrics;
    public PurchaseRequester gameContext;
    public VisibilityFilter context;
    public boolean useAltChannel;
    public final DispatchTask retryTask = new DispatchTask(this, (byte) 7, false);
    public ViewProvider pendingTarget;
    public ActionResolver activeSession;
    public WorldLookup baseState;
    public GamePhase queuedPhase;
    public long nextUpdateTime;
    public boolean ready;
    /** The colour (ARGB) that the session's text style (ColorBarRenderer) blends its grey with and answers as its alignment. */
    public int level;
    /** The paint that the session's text style (ColorBarRenderer) answers for every character. */
    public ScoreCalculator originEntry;

    public GameSession(MapModel tmodel)
    {
        super();
        this.environment = tmodel;
    }

    @Override
    public final int processStatus()
    {
        // No alters are polled while an undo, skip, init or exec is pending:
        if (this.currentPhase() != GamePhase.DELAY_UNDO && this.currentPhase() != GamePhase.DELAY_SKIP && this.currentPhase() != GamePhase.DELAY_INIT && this.currentPhase() != GamePhase.DELAY_EXEC)
        {
            AlterMessage alter = null;
            while (true)
            {
                long waitTimeMillis = 7500L;

                // Delayed phases other than undo and skip poll for 2.5 seconds instead of 7.5, so
                // phase-changing messages are noticed sooner.
                if (this.currentPhase().delayed && this.currentPhase() != GamePhase.DELAY_UNDO && this.currentPhase() != GamePhase.DELAY_SKIP)
                {
                    waitTimeMillis = 2500L;
                }

                // A null result means nothing arrived within the wait time and ends the polling
                // loop.
                alter = (AlterMessage) this.dispatcher.pollTaskQueue(waitTimeMillis, this.useAltChannel);

                if (alter == null)
                {
                    break;
                }
                AppHelpers.logNotice("Alter received: " + alter);

                if (alter instanceof ResourceHolder3)
                {
                    // Applying the alteration may fail and throw an exception:
                    try
                    {
                        // The base state always receives the alter, with or without an active
                        // session; any failure is logged and the message is still handled.
                        this.alterApplier.apply(this.baseState, alter);

                        // Also apply it to the active session, if there is one:
                        if (this.activeSession != null)
                        {
                            this.applyAlter(alter);
                        }
                    }
                    catch (Exception e)
                    {
                        AppHelpers.logFailure("Error applying alter.", e);
                    }

                    if (alter instanceof AlterJoinMessage)
                    {
                        AlterJoinMessage joinMessage = (AlterJoinMessage) alter;
                        SessionState2 player = joinMessage.sender;

                        // A foreign player has joined...
                        if (!this.resultsByPlayer.containsKey(player.key))
                        {
                            this.resultsByPlayer.put(player.key, player);
                            if (player.listener == PictureProxy.NULL_PICTURE)
                            {
                                // A player arriving with the null picture has a refresh requested
                                // for their key, so a picture can replace the placeholder.
                                this.gameContext.getSession().getCachedRecord(new GameTask(this, (byte) 0), player.key);
                            }

                            MapTexture key = player.key;
                            Listener listener = this.gameContext.getSession();
                            SwitchCallback callback = new SwitchCallback(this, key, (byte) 2);
                            listener.loadRecords(new TaggedCallback2(callback, (byte) 22), new LoBuffer(new MapTexture[]{key}));
                        }

                        // The local player's own join ends the DELAY_JOIN wait; refreshSchedule
                        // then loads any queued world or picks the next phase.
                        if (this.currentPhase() == GamePhase.DELAY_JOIN && joinMessage.resource.equals(this.getLocalPlayer().key))
                        {
                            this.refreshSchedule();
                        }

                        // Every received join alters the roster, so a sync is scheduled whether or
                        // not the joining player is the local one.
                        this.gameContext.scheduleSync();
                    }
                    else if (alter instanceof AlterQuitAction)
                    {
                        AlterQuitAction quitAction = (AlterQuitAction) alter;

                        if (this.currentPhase() == GamePhase.DELAY_QUIT && quitAction.resource.equals(this.getLocalPlayer().key))
                        {
                            this.refreshSchedule();
                        }

                        this.gameContext.scheduleSync();
                    }
                    else if (alter instanceof AlterKickMessage)
                    {
                        AlterKickMessage kickMessage = (AlterKickMessage) alter;

                        if (this.currentPhase() == GamePhase.DELAY_KICK && kickMessage.resource.equals(this.getLocalPlayer().key))
                        {
                            this.refreshSchedule();
                        }
                    }
                    else if (alter instanceof AlterSendType)
                    {
                        AlterSendType sendType = (AlterSendType) alter;

                        if (this.currentPhase() == GamePhase.DELAY_SEND && sendType.resource.equals(this.getLocalPlayer().key))
                        {
                            this.refreshSchedule();
                        }
                    }
                    else
                    {
                        AppHelpers.logWarning("Alter not recognized: " + alter);
                        // Clearing the reference keeps an unrecognised alter out of the alter
                        // queue, even though it was already applied above.
                        alter = null;
                    }
                    // An unrecognised alter was cleared above, so only the four known types reach
                    // the alter queue, and only while holding alterLock.
                    if (alter != null)
                    {
                        synchronized(this.lock)
                        {
                            ((ObjectList) this.buffer).add(alter);
                        }
                    }
                    // Alters of this family never fall through to the world-loading check below;
                    // the loop keeps polling until the queue is empty or times out.
                    continue;
                }
                else if (alter instanceof AlterMakeAction)
                {
                    AppHelpers.logWarning("AlterMake should never be sent.");
                }
                else if (alter instanceof StampedRecord)
                {
                    // Init and exec are only queued here; the world is loaded once the current
                    // phase is no longer delayed.
                    this.queuedPhase = GamePhase.DELAY_INIT;
                }
                else if (alter instanceof AlterExecMessage)
                {
                    this.queuedPhase = GamePhase.DELAY_EXEC;
                    // Change phase if we are already waiting...
                    if (this.currentPhase() == GamePhase.DELAY_SEND)
                    {
                        // When the local input was already sent and is waiting, the phase moves
                        // straight to BREAK, so the queued exec loads at the check below.
                        this.setPhase(GamePhase.BREAK);
                    }
                }
                else
                {
                    AppHelpers.logWarning("Alter not recognized: " + alter);
                }

                // Once no longer delayed, the queued world is loaded:
                if (!this.currentPhase().delayed)
                {
                    this.loadPendingWorld();
                    return -1;
                }
            }
        }

        // The cases use ordinal numbers, so reordering the GamePhase constants changes which
        // phases fall in each case.
        switch (this.currentPhase().ordinal())
        {
            case 0:
                AppHelpers.logWarning("Coding error: we should never get here!");
                return -1;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            case 2:
                // Try to send input, if it is time:
                if (!this.spectatorMode && this.getWorldSettings().span != Long.MAX_VALUE)
                {
                    long currentTimeStamp = this.dispatcher.getServerTime();
                    SystemInfoBase systemInfo = GameContext.getPlatform().createInput();
                    PlatformType plat = (systemInfo != null ? (PlatformType) systemInfo.value : PlatformType.UNKNOWN);

                    // Take various factors into account:
                    long advancementTime = 2000L;
                    if (plat.category == PlatformType2.MOVABLE)
                    {
                        advancementTime += 3000L;
                    }
                    advancementTime += MathUtil.random(3000);

                    // sendInput only acts in the ENTRY phase, so this check may run repeatedly
                    // without sending twice.
                    if (currentTimeStamp > this.nextUpdateTime - 2000L - advancementTime && !getRoster().isOver())
                    {
                        this.sendInput();
                    }
                }
                break;
            default:
                AppHelpers.logWarning("Status not implemented: " + this.currentPhase());
                return -1;
        }
        return -1;
    }

    @Override
    public final void joinGame(ViewProvider target, boolean useEndTurn, String password)
    {
        // A join is only started from a phase that is not delayed; a second call while DELAY_JOIN
        // is already set is silently ignored.
        if (!this.currentPhase().delayed)
        {
            this.pendingTarget = target;

            // Without useEndTurn only the target is remembered, and no join request is sent.
            if (useEndTurn)
            {
                DataHolder joinTask = new DataHolder(this, password, target, (byte) 6, false);
                PurchaseRequester requester = this.gameContext;

                NetworkComponentsProvider provider = this.taskQueue;

                GameHandle handle = requester.handle;
                ImageWorkerTask workerTask = new ImageWorkerTask(provider, handle, joinTask, (byte) 17, false);
                GameContext.getPlatform().submit(workerTask);
            }
        }
        // Already set as staged...
        else if (this.currentPhase() != GamePhase.DELAY_JOIN)
        {
            AppHelpers.logWarning("Error joining game. Active status doesn't allow joining: " + this.currentPhase());
        }
    }

    @Override
    public final void redo()
    {
        Randomizer randomizer = ((GameWorld) this.baseState).randomizer;

        PlayerState game = this.getCurrentPlayer();
        ContextStack stack = randomizer.lookup(game);
        if (stack != null)
        {
            // The active game's entry is removed from the randomizer of the base state before the
            // session is dropped.
            randomizer.entries.remove(stack);
        }

        this.activeSession = null;

        this.refreshSchedule();
    }

    @Override
    public final void disjoin()
    {
        if (!this.currentPhase().delayed)
        {
            CallbackHandler2 quitCallback = new CallbackHandler2(this, (byte) 22);

            NetworkComponentsProvider provider = this.taskQueue;

            GameHandle handle = this.gameContext.handle;
            ImageWorkerTask workerTask = new ImageWorkerTask(provider, handle, quitCallback, (byte) 18, false);
            GameContext.getPlatform().submit(workerTask);

        }
        // Already set as staged...
        else if (this.currentPhase() != GamePhase.DELAY_QUIT)
        {
            AppHelpers.logWarning("Error disjoining game. Active status doesn't allow disjoining: " + this.currentPhase());
        }
    }

    @Override
    public final void startGame()
    {
        if (this.currentPhase() == GamePhase.SETUP)
        {
            // The phase is set to DELAY_INIT before the message is sent, so a repeated start call
            // is ignored instead of sending again.
            this.setPhase(GamePhase.DELAY_INIT);
            this.gameContext.handle.sendMessage(new PendingTask(this, (byte) 1));
        }
        else if (this.currentPhase() != GamePhase.DELAY_INIT)
        {
            AppHelpers.logWarning("Error starting game. Active status doesn't allow starting of game: " + this.currentPhase());
        }
    }

    @Override
    public final void skipOrClose()
    {
        if (this.currentPhase() == GamePhase.DELAY_SKIP)
        {
            this.setPhase(GamePhase.ENTRY);
        }
        else if (this.currentPhase() != GamePhase.ENTRY)
        {
            AppHelpers.logWarning("Error during skip/close. Active status doesn't allow skip/close: " + this.currentPhase());
        }
    }

    @Override
    public final void skip()
    {
        if (this.currentPhase() == GamePhase.ENTRY)
        {
            this.setPhase(GamePhase.DELAY_SKIP);
        }
        else if (this.currentPhase() != GamePhase.DELAY_SKIP)
        {
            AppHelpers.logWarning("Error during skip. Active status doesn't allow skip: " + this.currentPhase());
        }
    }

    @Override
    public final void undo()
    {
        if (this.currentPhase() == GamePhase.ENTRY)
        {
            // DELAY_UNDO is set before the undo runs, so processStatus stops polling alters until
            // the undo task finishes.
            this.setPhase(GamePhase.DELAY_UNDO);
            DeferredTask2 undoTask = new DeferredTask2(this, (byte) 1);
            this.getRecorder().undo(undoTask, true);
        }
        else if (this.currentPhase() != GamePhase.DELAY_UNDO)
        {
            AppHelpers.logWarning("Error during undo. Active status doesn't allow undo: " + this.currentPhase());
        }
    }

    @Override
    public final void cancelUndo()
    {
        if (this.currentPhase() == GamePhase.ENTRY)
        {
            this.setPhase(GamePhase.DELAY_UNDO);

            // The silent variant passes tag 0 and false, while undo passes 1 and true; otherwise
            // both follow the same phase rules.
            DeferredTask2 undoTask = new DeferredTask2(this, (byte) 0);
            this.getRecorder().undo(undoTask, false);
        }
        else if (this.currentPhase() != GamePhase.DELAY_UNDO)
        {
            AppHelpers.logWarning("Error during undo. Active status doesn't allow undo: " + this.currentPhase());
        }
    }

    @Override
    public final void sendInput()
    {
        if (this.currentPhase() == GamePhase.ENTRY)
        {
            // A spectator never submits anything; sending simply ends the turn view and leaves
            // spectator mode.
            if (this.spectatorMode)
            {
                this.setPhase(GamePhase.BREAK);
                this.activeSession = null;
                this.spectatorMode = false;
                this.refreshSchedule();
                return;
            }

            Listener session = this.gameContext.getSession();
            SessionState2 player = (session != null ? session.profile : null);

            if (player == null)
            {
                this.reportError(new DirectorError(new LocalizedException2("invalidETC[i18n]: invalid...", null), false));
                return;
            }
            else if (player.state.ordinal() <= 2)
            {
                this.reportError(new DirectorError(new LocalizedException2("bannedETC[i18n]: banned...", null), false));
                return;
            }

            // DELAY_SEND is set before submitting, so an exec that arrives during the send moves
            // straight to BREAK.
            this.setPhase(GamePhase.DELAY_SEND);
            this.submitInput();
        }
        else
        {
            AppHelpers.logWarning("Error sending input data. Active status doesn't allow submission: " + this.currentPhase());
        }
    }

    public final void applyAlter(AlterMessage alt) throws LocalizedException2
    {
        ActionRecorder world = this.getRecorder();
        Loader provider = ((ActionResolver) world.target).provider;

        if (alt instanceof ResourceHolder3)
        {
            // Alters are applied to the world of the resolver's provider, which is a separate copy
            // from baseState, not to the base state itself.
            OrderProcessor.INSTANCE.apply(provider.current, alt);
        }
        else
        {
            AppHelpers.logWarning("Alteration cannot be applied: " + alt + " (too complex!).");
        }

        ((ActionResolver) world.target).lastIndex = -1;
    }

    @Override
    public final void enterSpectator()
    {
        if (!this.spectatorMode)
        {
            this.spectatorMode = true;

            this.activeSession = null;
            this.refreshSchedule();
        }
        else
        {
            AppHelpers.logWarning("Already in spectator-mode!");
        }
    }

    @Override
    public final void close()
    {
        this.environment.dispose();
    }

    @Override
    public final boolean isSpectator()
    {
        return this.spectatorMode;
    }

    @Override
    public final WorldLookup getWorld()
    {
        // With no active session, every state query falls back to the base state.
        return (this.activeSession != null ? this.activeSession.provider.current : this.baseState);
    }

    @Override
    public final TurnMarker getClock()
    {
        return ((GameWorld) this.getWorld()).clock;
    }

    @Override
    public final String describe()
    {
        return ((GameWorld) this.getWorld()).regions.ref.toString();
    }

    @Override
    public final TurnMarker getRoster()
    {
        return ((GameWorld) this.getWorld()).getCurrentEventOwner();
    }

    @Override
    public final PlayerState getCurrentPlayer()
    {
        // The order of preference is the active session's result, then the nation matching the
        // pending target, then null.
        return (this.activeSession != null ? this.activeSession.provider.getResult() : (this.pendingTarget != null ? ((GameWorld) this.getWorld()).findNationById(((PlayerState) this.pendingTarget).entityRef) : null));
    }

    @Override
    public final SessionState2 getLocalPlayer()
    {
        return this.gameContext.getSession().profile;
    }

    /** getLocalPlayer under the name that the player filters (PlayerFilter) call it by. */
    public final SessionState2 localPlayer()
    {
        return getLocalPlayer();
    }

    @Override
    public final long getRemainingTime()
    {
        if (this.getWorldSettings().span == Long.MAX_VALUE || getRoster().isOver())
        {
            // Long.MAX_VALUE stands for no time limit, both for untimed rounds and for a finished
            // roster.
            return Long.MAX_VALUE;
        }
        else
        {
            long fallbackTime = this.nextUpdateTime;

            long currentTimeStamp = this.dispatcher.getServerTime();
            // Clamped at zero, so an overdue deadline reads as no time left instead of a negative
            // value.
            return Math.max(fallbackTime - currentTimeStamp, 0L);
        }
    }

    @Override
    public final TimingLimit getWorldSettings()
    {
        return ((GameWorld) this.getWorld()).settings.timing;
    }

    @Override
    public final boolean isLoaded()
    {
        return this.loadStatus != Filter.EMPTY;
    }

    @Override
    public final boolean isRetryable()
    {
        return false;
    }

    @Override
    public final boolean isOnline()
    {
        return this.gameContext.handle.isConnected();
    }

    @Override
    public final GameUtils getUtils()
    {
        return this.context;
    }

    @Override
    public final DistanceMap getStateListeners()
    {
        return this.metrics;
    }

    @Override
    public final PurchaseRequester getPurchaseRequester()
    {
        return this.gameContext;
    }

    /**
     * The room controller that hosts this game: the one that the game's handle works through (the
     * purchase requester's owner), or null while the session has no game context.
     */
    public final PlayRoomController host()
    {
        return this.gameContext != null ? this.gameContext.owner.host : null;
    }

    @Override
    public final MapModel getModel()
    {
        return this.environment;
    }

    @Override
    public final Filter getLoadStatus()
    {
        return this.loadStatus;
    }

    @Override
    public final SessionState2 findSession(MapTexture ref)
    {
        // Players excluded by fallbackStatus read as null even when lookupResults holds them.
        return (this.fallbackStatus.excludes(ref) ? null : (SessionState2) this.lookupResults.get(ref));
    }

    @Override
    public final SessionState2 findState(MapTexture ref)
    {
        return (SessionState2) this.resultsByPlayer.get(ref);
    }

    /** The lobby reader's record: the local account's player is among the players by id also before it joined. */
    @Override
    public final SessionState2 lookupNode(MapTexture ref)
    {
        return (SessionState2) this.playersById.get(ref);
    }

    @Override
    public final SessionState2 getFinalResult(MapTexture ref)
    {
        return this.fallbackStatus.transform(this.findState(ref));
    }

    @Override
    public final void submitAction(Callback4 callback, String message)
    {
        callback.finish();
    }

    public final void submitInput()
    {
        try
        {
            PendingTask pendingTask = new PendingTask(this, (byte) 0);

            MapTexture key = this.getLocalPlayer().key;

            ValueWrapper request = new ValueWrapper();
            ContextStack actions = this.getRecorder().getActionList();
            request.key = key;
            request.value = actions;
            this.dispatcher.loadFromSource(pendingTask, request, this.useAltChannel);
        }
        catch (Exception e)
        {
            // A failed submission is retried later through retryTask; the phase stays DELAY_SEND
            // meanwhile.
            AppHelpers.logFailure("Input submission error. We re-try...", e);

            PlatformBase platform = GameContext.getPlatform();
            SizeLevel level = SizeLevel.STD;
            platform.schedule(this.retryTask, level);
        }
    }

    @Override
    public final ActionRecorder getRecorder()
    {
        return (this.activeSession != null ? this.activeSession.state : null);
    }

    public final boolean loadPendingWorld()
    {
        if (this.queuedPhase != null)
        {
            // The queued phase is cleared after it is applied, so each queued load runs only once.
            GamePhase phase = this.queuedPhase;
            this.setPhase(phase);
            this.queuedPhase = null;

            AppHelpers.logNotice("Loading world " + this.currentPhase() + "...");
            GameTask loadTask = new GameTask(this, (byte) 1);
            this.dispatcher.loadWorld(loadTask, this.useAltChannel);

            return true;
        }
        return false;
    }

    public final ActionResolver createSession()
    {
        SessionState2 data = getLocalPlayer();
        GameWorld world = (GameWorld) this.baseState;
        return new ActionResolver(world, new ContextStack((!this.spectatorMode && data != null ? world.findNationByKey(data.key) : null)), true, true, null);
    }

    public final void refreshSchedule()
    {
        // We ensure that we are on the correct thread:
        GdxUtils.checkRenderThread();

        if (!this.loadPendingWorld())
        {
            SessionState2 data = getLocalPlayer();
            if (data != null && !this.spectatorMode)
            {
                // A session is only built for a player whose nation is in the base state and whose
                // roster is past init; otherwise the player goes back to SETUP.
                if (!this.getRoster().isInit() && this.baseState.findNationByKey(data.key) != null)
                {
                    if (this.activeSession == null)
                    {
                        this.activeSession = this.createSession();
                    }
                    boolean localHasLost = ((GameWorld) this.getWorld()).randomizer.hasSubmitted(this.getCurrentPlayer());

                    if (localHasLost)
                    {
                        this.setPhase(GamePhase.BREAK);
                    }
                    else
                    {
                        if (this.getRoster().isOver())
                        {
                            CashLedger manager = CashLedger.create(((GameWorld) this.getWorld()).listener);
                            SlotState result = manager.findByKey(this.getCurrentPlayer());
                            // The first-victory achievement is granted only while its counter is
                            // still zero, so it is recorded once per statistics store.
                            if (result.count == 1)
                            {
                                StatisticsBase stats = ((StatisticsBase) ClientState.session.executorProvider);
                                ComparableValue achievement = AchievementIds.multiVictories01;
                                long count = stats.counters.get(achievement);
                                if (count == 0L)
                                {
                                    ((StatisticsBase) ClientState.session.executorProvider).increment(achievement);
                                    ((GameWorld) this.getWorld()).getActiveEvent().mode.items.add(new ValueStamp(achievement, 1L));
                                }
                            }

                            DrawableFactory.onGameOver(((GameWorld) this.getWorld()), this.getCurrentPlayer());
                        }
                        this.setPhase(GamePhase.ENTRY);
                    }
                }
                else
                {
                    this.activeSession = null;

                    if (getRoster().isOver())
                    {
                        this.setPhase(GamePhase.BREAK);
                    }
                    else
                    {
                        this.setPhase(GamePhase.SETUP);

                        this.pendingTarget = this.baseState.findNationByKey(data.key);
                    }
                }
            }
            else
            {
                // Spectators and sessions without a local player always get a session and go to
                // ENTRY.
                if (this.activeSession == null)
                {
                    this.activeSession = this.createSession();
                }
                this.setPhase(GamePhase.ENTRY);
            }

            TimingLimit settings = this.getWorldSettings();

            // Next update time: the round's start plus the span
            DateTime initTime = this.getRoster().variant;
            DateTime dt = (initTime != null ? new DateTime(initTime.millis) : null);

            // dt is null when the roster has no start time; there is then no deadline to compute.
            if (dt == null)
            {
                return;
            }
            dt.millis += settings.span;

            // Outside the allowed hours, shift to the next available time (searching up to one year in minutes):
            DateTime next;
            if (!settings.dailyLimit.isAvailableAt(dt))
            {
                DaySchedule schedule = settings.dailyLimit;
                // The search runs minute by minute for up to a year, 366 × 1440 = 527040 steps in
                // a leap year and 525600 otherwise.
                next = schedule.findNextAvailable(dt, (AppContext.isLeapYear(dt.getYear()) ? 366 : 365) * 1440, 1);
            }
            else
            {
                next = dt;
            }

            // When no allowed time is found, the deadline stays at start plus span.
            if (next == null)
            {
                AppHelpers.logUnknownError("Cannot determine next update time; use span duration.");
            }
            else
            {
                dt = next;
            }
            this.nextUpdateTime = dt.millis;
        }
    }

    @Override
    public final void onSessionStart()
    {
    }

    @Override
    public final void endTurn()
    {
        // The turn's input goes to the server, which runs the turn.
        this.sendInput();
    }

    // --- The session as a news feed (ViewBinder shows its items and reports the newest as seen).

    /** The feed's items, oldest first. */
    public final ObjectList items = new ObjectList(16);

    /** The newest marker already reported as seen, or null when nothing was reported yet. */
    public NewsMarker lastSeen;

    /** The marker of the newest item held. */
    public NewsMarker latest;

    /** The channel whose sender reports the seen marker. */
    public Object channel;

    /** The feed's own id, sent with the seen marker. */
    public ComparableValueBox ref;

    /**
     * Brings latest up to the newest marker among the items; a forced refresh takes the last
     * item's marker even when it is not newer than the one held.
     */
    public final void refresh(boolean force)
    {
        GdxUtils.checkThread();
        for (int i = 0; i < this.items.size; i++)
        {
            NewsMarker marker = ((NewsItem) this.items.get(i)).marker;
            if (marker != null && (this.latest == null || marker.isNewerThan(this.latest)))
            {
                this.latest = marker;
            }
        }
        if (force && this.items.size > 0)
        {
            NewsMarker last = ((NewsItem) this.items.get(this.items.size - 1)).marker;
            if (last != null)
            {
                this.latest = last;
            }
        }
    }

    // --- The loaded world with its players (CallbackTask kinds 2 and 3 fill these).

    /** Players by id, the local account's player included. */
    public ProbingObjectMap playersById;

    /** Players by their nation key. */
    public ProbingObjectMap playersByKey;

    /** Filters of the session's own and the other players' messages. */
    public Filter ownFilter;

    public Filter otherFilter;

    public GameWorld world;

    public Object selection;

    public ViewMode mode;

    public Object pending;

    public SessionView view;

    public Scheduler scheduler;

    /** The error of the last failed load, cleared before each successful one. */
    public LocalizedException2 loadError;

    /** Called once the world, its view and scheduler are set: the session is ready. */
    public final void onLoaded()
    {
        this.loadError = null;
        // The incognito filters built by the load stand for the session's status filters: the own
        // one (hides every player) as the load status, the other one (own profile stays real) as
        // the filter of findSession/getFinalResult.
        this.loadStatus = this.ownFilter;
        this.fallbackStatus = this.otherFilter;
        // The loaded world is the base state that the alters are applied to and that the play
        // session is built from (createSession, getWorld, refreshSchedule).
        this.baseState = this.world;
        // The players' records that the load fetched by key (Listener.loadRecords) are the records
        // that findSession looks up; a player who joins later is added to them by key
        // (SwitchCallback kind 2, the same loadRecords request).
        this.lookupResults = this.playersByKey;
        // The players of the game by key, which a join checks and adds to (processStatus) and a
        // refreshed record replaces (GameTask kind 0): the same players as the records looked up.
        this.resultsByPlayer = this.playersByKey;
        this.ready = true;
        // The loaded world sets the phase: setup while the game has not started, else the
        // player's entry or the break.
        this.refreshSchedule();
    }

    /** The user or clan list could not be loaded: the session is not ready. */
    public final void onLoadFailed()
    {
        this.ready = false;
    }

    public final LocalizedException2 createLoadError()
    {
        return new LocalizedException2("ErrorLoadingUserList[i18n]: Error loading user/clan list.");
    }
}
