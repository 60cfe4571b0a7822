/*
 * A single task type carries a small action code and a target object, and when its deadline check
 * fires, onExpired switches on the code and casts the target to the type that branch expects. The
 * branches cover UI asset loading, module folder setup, game state changes, a network flush, an AI
 * training run, save-folder scans, dialogs and screen navigation. Each constructor fixes the code,
 * the target and the value handed to the DeadlineChecker super-constructor. Several branches post
 * or schedule a new DispatchTask that wraps this one, and the inner branch reads the outer task's
 * target through a DispatchTask cast: 10 leads to 9, 12 to 11, 20 to 19, and training posts 18.
 * Only the constructors for 31 and 30 set bundle and error.
 */
package unnamed;

public final class DispatchTask extends DeadlineChecker {
    /**
     * Selects the branch of onExpired. Codes 0 to 28, 30 and 31 have their own cases, and any
     * other code falls to the default branch, which treats target as a ComponentHolder.
     */
    public final byte action;
    /**
     * Its runtime type must match the cast made by the chosen branch. A mismatch shows up as a
     * ClassCastException when onExpired runs, not when the task is built.
     */
    public final Object target;

    public DispatchTask(ResourceListPanel panel) {
        // Action 27 with a 1000 deadline. The panel's SaveStore supplies both the file extension
        // and the loader for the "sav" folder scan.
        super(1000L);
        this.action = 27;
        this.target = panel;
    }

    public DispatchTask(Object target, byte action, boolean slow) {
        // The deadline is fixed at 10000 whatever the boolean is, and the caller supplies the
        // action code.
        super(10000L);
        this.action = action;
        this.target = target;
    }

    public DispatchTask(Object target, long timeout, byte action) {
        // Both the deadline and the action code come from the caller. No other constructor lets
        // the caller pick both.
        super(timeout);
        this.action = action;
        this.target = target;
    }

    /**
     * Action 31, the map editor's new map (TaggedHolder.startCreating): the picked bundle.config
     * is read as a map, which the callback takes as a map of no file yet.
     */
    public DispatchTask(ReleaseSource source, CreationService spec, MapTexture reader, ErrorCallback callback, FileNode destination) {
        super();
        this.action = 31;
        this.target = callback;
        this.bundle = destination;
    }

    /** The bundle.config that action 31 reads. */
    public FileNode bundle;

    public DispatchTask(long timeout, TaggedHandler handler) {
        // Action 0. The handler's own target must be a JsonWriter2, because case 0 reads
        // ambientEnabled from it to decide whether weather and ambient sounds load.
        super(timeout);
        this.action = 0;
        this.target = handler;
    }

    public DispatchTask(Object target, byte action) {
        // Uses the default deadline of the no-argument super-constructor. onExpired uses this form
        // for the follow-up tasks it posts (actions 9, 11, 18 and 19), so each one wraps either
        // this task or the screen.
        super();
        this.action = action;
        this.target = target;
    }

    public DispatchTask(AvatarMenuTask callback) {
        // Action 28 with a 5000 deadline. Case 28 opens the loading screen only if that screen's
        // state is still active when the deadline fires.
        super(5000L);
        this.action = 28;
        this.target = callback;
    }

    public DispatchTask(RequestCallback requestCallback, Exception exc) {
        // Action 5 keeps only the request callback, and case 5 completes the callback's completion
        // object.
        super();
        this.action = 5;
        this.target = requestCallback;
    }

    /**
     * Action 30: a file that the editor's open could not read (TaskCallback7 mode 0, whose results
     * are posted as ImageWorkerTask kind 0) reports its failure on the main thread.
     */
    public DispatchTask(TaskCallback7 request, Exception error) {
        super();
        // Uses the default deadline. Only action 30 stores an error, and case 30 hands it to the
        // throwable popup.
        this.action = 30;
        this.target = request;
        this.error = error;
    }

    /** The failure that action 30 shows; null for every other action. */
    public Exception error;

    public DispatchTask(GameHolder holder) {
        // Action 15 with a 500 deadline. Case 15 runs flushPendingItems, so the holder's owner
        // must have a live connection.
        super(500L);
        this.action = 15;
        this.target = holder;
    }

    /**
     * Action 8 expects a callback whose host is a SinglePlayerGame and whose payload is the GamePhase to return to.
     */
    public DispatchTask(TaskCallbackImpl callback) {
        super(700L);
        // Uses a 700 deadline. The callback's host and payload are cast only when case 8 runs.
        this.action = 8;
        this.target = callback;
    }

    /** Sends all queued items of the connection in one request and hands their listeners to the callback. */
    private final void flushPendingItems() {
        // Items and listeners are copied into these local lists while the lock is held. The
        // request is then written after the lock is released, so the network writing does not run
        // under conn.lock.
        LoBuffer buffer = new LoBuffer(32L);
        ObjectList listeners = new ObjectList(32, 0);
        // Under conn.lock, item i and listener i are copied together and both lists are cleared in
        // the same block, so code that also locks conn.lock sees all of the drain or none of it.
        synchronized (((GameHolder) this.target).owner.conn.lock) {
            int i = 0;
            ConnectionManager conn;
            ObjectList pending;
            while (true) {
                // Re-reads the connection and its list on each pass. The loop ends as soon as i
                // reaches the size of pendingItems, and pendingListeners is indexed in step with
                // it.
                conn = ((GameHolder) this.target).owner.conn;
                pending = conn.pendingItems;
                if (i >= pending.size) {
                    break;
                }
                buffer.add((ComparableValueBox) pending.get(i));
                listeners.add((PacketListener) ((GameHolder) this.target).owner.conn.pendingListeners.get(i));
                i++;
            }
            // flushScheduled is cleared inside the lock, together with the lists, so nothing is
            // marked as scheduled for items that arrive after this drain.
            conn.flushScheduled = false;
            pending.clear();
            ((GameHolder) this.target).owner.conn.pendingListeners.clear();
        }
        ConnectionManager conn = ((GameHolder) this.target).owner.conn;
        // The listeners go into the callback in the same order as the items in the request, which
        // keeps their positions paired for the reply.
        TaggedCallback2 callback = new TaggedCallback2(listeners, (byte) 17);
        ObjectList items = buffer.items;
        long count = items.size;
        long index = 0L;
        // Writes a request only if at least one item was drained. With zero items, the code falls
        // through to onResult with an empty Region array, so the listeners are still answered
        // without any network call.
        if (count > 0L) {
            try {
                PacketWriter writer = conn.createRequest();
                // The request layout is the byte 45, then the item count as a long, then each item
                // written by the connection's writer. Three items give 45, 3, item0, item1, item2.
                writer.writeByte((byte) 45);
                writer.writeLong(items.size);
                for (; index < items.size; index += 1L) {
                    conn.getWriter().writeItem(writer, buffer.get(index));
                }
                // The reply goes to a PackHandler of kind 1 that wraps the callback. The return
                // skips the empty-result line below.
                writer.send(new PackHandler(callback, (byte) 1));
                return;
            } catch (Exception e) {
                // A failure while creating or writing the request goes to the callback's logError
                // instead of propagating, and the listeners then hear about it through that
                // callback.
                callback.logError(e);
                return;
            }
        }
        callback.onResult(new Region[0]);
    }

    /** Plays AI rounds; with 100 or more configured rounds the chromosome population is evolved between generations. */
    private final void runTraining() {
        // The target must be a StopAction, and its owner screen holds every piece of state this
        // run reads and writes.
        AiRunnerScreen screen = ((StopAction) this.target).owner;
        // The dropdown index encodes the mode. Index 4 gives 5 plain rounds. Index 102 gives 3
        // generations, so with a generationSize of 8 the total is 24 training rounds.
        int rounds = screen.roundsDropdown.selectedIndex;
        boolean training;
        int total;
        if (rounds < 100) {
            total = rounds + 1;
            training = false;
        } else {
            rounds -= 99;
            total = rounds * screen.generationSize;
            training = true;
        }
        // Builds the record path once from a timestamp in the current time. Every updateProgress
        // call in this run then gets the same path.
        String recordPath = "rec/rec_d" + Calendar.now().formatPattern("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
        // Holds the index of the last round that finished without being halted, and RoundTask
        // receives it at the end.
        int lastRound = 0;
        int round = 0;
        while (round < total) {
            GenomeHolder[] sides = screen.roundStats;
            ObjectSerializer loader = GameWorld.loader;
            GameWorld baseWorld = screen.baseWorld;
            // Each round plays on a fresh copy of baseWorld made with the shared copy context, so
            // moves from one round never carry into the next.
            screen.currentGame = (GameWorld) loader.copy(baseWorld, screen.copyContext);
            if (round == 0) {
                // roundResults is created only on round 0, with one slot per nation, so the
                // per-nation sums build up across the whole run.
                screen.roundResults = new long[baseWorld.getNationCount()];
            }
            // Fitness is zeroed at the start of each block of nationCount rounds. With 4 nations,
            // it is reset on rounds 0, 4 and 8, and each block is one generation.
            if (round % baseWorld.getNationCount() == 0) {
                int[] fitness = screen.fitness;
                for (int i = 0; i < fitness.length; i++) {
                    fitness[i] = 0;
                }
            }
            if (!training) {
                // A plain run gets a new random source each round, and every side plays the
                // default chromosome.
                screen.currentGame.random = SeededRandom.createRandom();
                for (int i = 0; i < baseWorld.getNationCount(); i++) {
                    sides[i].setChromosome(GenomeHolder.defaults.chromosome);
                }
            } else {
                // In training, every side gets the same chromosome, the one in slot round %
                // nationCount. Each chromosome therefore plays one whole round per generation.
                for (int i = 0; i < baseWorld.getNationCount(); i++) {
                    GenomeHolder side = sides[i];
                    CallbackHandler2 population = screen.population;
                    int slot = round % baseWorld.getNationCount();
                    side.setChromosome(((IntegerChromosome[]) population.target)[slot]);
                }
            }
            // A new progress log is started for each round and passed to updateProgress with the
            // turn count.
            ObjectList progressLog = new ObjectList(256, 0);
            int turns = 0;
            screen.updateProgress(progressLog, recordPath, round, total, training, 0, false);
            boolean finished = false;
            while (!finished) {
                boolean snapshot;
                boolean halted;
                // paused, busy and dirty are read together under screen.lock, so one turn acts on
                // a consistent set of values. Busy or dirty ends the round.
                synchronized (screen.lock) {
                    snapshot = screen.paused;
                    halted = screen.busy || screen.dirty;
                }
                if (halted) {
                    finished = true;
                } else {
                    GameWorld roundBase = screen.baseWorld;
                    int[] fitness = screen.fitness;
                    CallbackHandler2 population = screen.population;
                    // Works out the AI moves for the current world. roundStats is passed only when
                    // training, which lets the genome holders take part.
                    InputQueue aiMoves = AiUpdater.updateAi(AiUpdater.aiOptions, screen.currentGame, screen.aiConfig, false, screen.copyContext, null, training ? screen.roundStats : null);
                    // advanceWorld returns a new world, and it replaces currentGame before the
                    // finish check reads it.
                    GameWorld advanced = screen.currentGame = GameUtil.advanceWorld(screen.currentGame, DateTime.now(), aiMoves, screen.aiConfig, screen.copyContext);
                    // When paused was set, the world after this turn is written to the save store
                    // under its header name. Action 18, posted further down, then clears paused,
                    // so each pause request produces one snapshot.
                    if (snapshot) {
                        AccountSet worldSnapshot = AccountSet.of(advanced);
                        FileNode snapshotFile = SaveStore.instance().resolveFile(worldSnapshot.getHeader().name);
                        SaveStore.instance().write(FormatRegistry.DEFAULT, worldSnapshot, snapshotFile);
                    }
                    boolean running;
                    // The round keeps running while the current event owner reports that it is not
                    // finished.
                    if (!screen.currentGame.getCurrentEventOwner().isFinished()) {
                        running = true;
                    } else {
                        // Applies the pending events before building the ledger, so the ranks and
                        // positions read below reflect the end of the round.
                        screen.currentGame.applyEvents();
                        CashLedger ledger = CashLedger.create(screen.currentGame.ledgerData);
                        for (int i = 0; i < ledger.size; i++) {
                            SlotState entry = ledger.getAt(i);
                            PlayerState nation = entry.nation;
                            // Adds each nation's position x to that nation's slot in roundResults,
                            // found by its index in the current world.
                            screen.roundResults[screen.currentGame.indexOfNation(nation)] += (long) entry.position.x;
                            for (int j = 0; j < screen.currentGame.getNationCount() && !screen.currentGame.getNation(j).equals(nation); j++) {}
                            int slot = round % screen.currentGame.getNationCount();
                            int previous = fitness[slot];
                            // Every ledger entry adds (n - rank) * 1000 / (n - 1) to the same
                            // slot, round % n. With n = 4, rank 1 adds 3000/3 = 1000 and rank 3
                            // adds 1000/3 = 333 after integer division.
                            fitness[slot] = (screen.currentGame.getNationCount() - entry.rank) * 1000 / (screen.currentGame.getNationCount() - 1) + previous;
                        }
                        // Evolves the population after the last round of each generation. With 4
                        // nations, that is rounds 3, 7 and 11.
                        if (training && round % roundBase.getNationCount() == roundBase.getNationCount() - 1) {
                            int fitnessCount = fitness.length;
                            IntegerChromosome[] chromosomes = (IntegerChromosome[]) population.target;
                            // If the fitness and population sizes differ, the message goes to
                            // Log3.throwMessage and the method returns. The whole run then ends
                            // without posting RoundTask.
                            if (fitnessCount != chromosomes.length) {
                                Log3.throwMessage("Fitness and chromosomes count do not match.");
                                return;
                            }
                            int secondScore = Integer.MIN_VALUE;
                            int bestScore = Integer.MIN_VALUE;
                            IntegerChromosome best = null;
                            for (int k = 0; k < chromosomes.length; k++) {
                                int score = fitness[k];
                                // The >= comparison gives ties to the later slot. Fitness [5, 9,
                                // 9] picks slot 2 as best.
                                if (score >= bestScore) {
                                    best = chromosomes[k];
                                    bestScore = score;
                                }
                            }
                            IntegerChromosome second = null;
                            for (int k = 0; k < chromosomes.length; k++) {
                                IntegerChromosome candidate = chromosomes[k];
                                // The second-best search skips the best by identity, so every slot
                                // holding that same chromosome object is left out, and ties again
                                // go to the later slot.
                                if (best != candidate) {
                                    int score = fitness[k];
                                    if (score >= secondScore) {
                                        second = candidate;
                                        secondScore = score;
                                    }
                                }
                            }
                            // Elitism: the best and second-best go into slots 0 and 1, and every
                            // slot from 2 onward gets a new child.
                            chromosomes[0] = best;
                            chromosomes[1] = second;
                            for (int k = 2; k < chromosomes.length; k++) {
                                // Uniform crossover: each gene is taken from one of the two
                                // parents at random. The gene count and value range come from the
                                // best chromosome.
                                IntegerChromosome[] parents = {best, second};
                                IntegerChromosome first = parents[0];
                                int minValue = first.minValue;
                                int maxValue = first.maxValue;
                                int geneCount = first.genes.length;
                                IntegerChromosome child = new IntegerChromosome(geneCount, minValue, maxValue);
                                for (int g = 0; g < geneCount; g++) {
                                    child.setGene(g, parents[MathUtils.nextInt(2)].genes[g]);
                                }
                                chromosomes[k] = child;
                                // The child mutates about 3 percent of its genes, with a minimum
                                // of one. 200 genes give 6 mutations, 50 genes give 150/100 = 1,
                                // and 20 genes give 0, which is raised to 1.
                                int mutations = child.genes.length * 3 / 100;
                                if (mutations == 0) {
                                    mutations = 1;
                                }
                                child.mutate(mutations);
                            }
                            IntegerChromosome[] next = (IntegerChromosome[]) population.target;
                            // The last two slots are overwritten with the screen's default
                            // chromosomes. With 6 slots, 0 and 1 are the parents, 2 and 3 are
                            // children, and 4 and 5 are the defaults, so the children made for
                            // slots 4 and 5 are replaced.
                            next[next.length - 2] = screen.defaultChromosomeA;
                            next[next.length - 1] = screen.defaultChromosomeB;
                            // The two elite chromosomes become the screen's current and alternate
                            // series for display and later use.
                            screen.currentSeries = next[0];
                            screen.alternateSeries = next[1];
                            UiFactory.logInfo("Training Done/BEST=" + ((IntegerChromosome[]) population.target)[0]);
                        }
                        running = false;
                    }
                    finished = !running;
                    // Counts every turn played, including the one that ended the round.
                    turns++;
                    if (snapshot) {
                        // Posts action 18 for the screen, which clears paused and re-enables the
                        // start button on the session's posted queue.
                        ClientSession.instance().post(new DispatchTask(screen, (byte) 18));
                    }
                }
                // Progress is reported after each pass, including one that ended because busy or
                // dirty was set.
                screen.updateProgress(progressLog, recordPath, round, total, training, turns, finished);
            }
            boolean halted;
            synchronized (screen.lock) {
                // Checks busy and dirty again after the round. A halt breaks out before lastRound
                // moves, so it still names the previous round.
                halted = screen.busy || screen.dirty;
            }
            if (halted) {
                break;
            }
            // The post-increment stores the finished round in lastRound and then moves round on.
            // When round 0 completes, lastRound is 0 and round becomes 1.
            lastRound = round++;
        }
        boolean cancelled;
        synchronized (screen.lock) {
            // Only dirty suppresses the results. A run stopped by busy alone still posts RoundTask
            // with the total, the last round and the mode.
            cancelled = screen.dirty;
        }
        if (!cancelled) {
            // RoundTask receives the planned total, not the number of rounds that actually ran.
            // lastRound tells the two apart.
            ClientSession.instance().post(new RoundTask(screen, total, lastRound, training));
        }
    }

    @Override
    public final void onExpired() {
        // Each branch casts target to its own type. Branches that post follow-up work pass this
        // task as the target, and the follow-up branch reaches the original target through a
        // DispatchTask cast.
        switch (this.action) {
            case 0:
                {
                    // Builds the asset loading graph for the current registry. Child states hold
                    // the play and edit assets, the xui_custom groups each queue their own
                    // continuation, and LoadStep runs once everything is queued.
                    AsyncLoader2 registry = AsyncLoader2.current();
                    TaggedHandler handler = (TaggedHandler) this.target;
                    CallNextDataLoader state = registry.createState();
                    JsonWriter2 config = (JsonWriter2) handler.target;
                    FileNode modAssets = UiFactory.asset("mod_assets/");
                    // The play screen's images and sounds are all registered with this child's
                    // loader, and the holders are handed to StateLoader as the child's result.
                    CallNextDataLoader playState = state.createChild();
                    ValueHolder3 playButton = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_button.png"));
                    ValueHolder3 playButtonBig = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_button_big.png"));
                    ValueHolder3 hudMain = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_main.png"));
                    ValueHolder3 hudMainButton = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_main_button.png"));
                    ValueHolder3 hudMainNotify = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_main_notify.png"));
                    ValueHolder3 hudMainNotifyIcon = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_main_notify_icon.png"));
                    ValueHolder3 hudMini = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_mini.png"));
                    ValueHolder3 hudMiniShortened = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_mini_shortened.png"));
                    ValueHolder3 hudMiniButton = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_mini_button.png"));
                    ValueHolder3 hudMiniButtonIcon = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_mini_button_icon.png"));
                    ValueHolder3 hudNext = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_next.png"));
                    ValueHolder3 hudNextButtonIcon = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_next_button_icon.png"));
                    ValueHolder3 hudLead = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_lead.png"));
                    ValueHolder3 hudLeadButtonIcon = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_lead_button_icon.png"));
                    ValueHolder3 hudInfo = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_info.png"));
                    ValueHolder3 hudInfoIcon = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_info_icon.png"));
                    ValueHolder3 hudInfoIconBg = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_info_icon_bg.png"));
                    ValueHolder3 hudMisc = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_hud_misc.png"));
                    ValueHolder3 undoImage = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_undo.png"));
                    ValueHolder3 userImage = UiFactory.loadImage(playState.getLoader(), UiFactory.asset("scn_play_user.png"));
                    ProgressListener leadLoader = playState.getLoader();
                    FileNode leadFile = UiFactory.asset("scn_play_hud_lead.mp3");
                    TextValue2 speaker = ClientSession.instance().listener;
                    ValueHolder3 leadSound = new ValueHolder3();
                    PlatformBase platform = ClientSession.instance();
                    ScaleNotifier audio = ClientSession.instance().audio;
                    // The lead mp3 goes through the platform loader rather than UiFactory: a
                    // CallbackTask2 of kind 6 fills leadSound, wrapped in a RequestCallback of
                    // kind 1 for the audio object, with the session listener passed along.
                    CallbackTask2 leadCallback = new CallbackTask2((byte) 6, leadLoader, leadSound, false);
                    platform.loadShader(new RequestCallback(audio, leadCallback, (byte) 1), leadFile, speaker);
                    ValueHolder3 noteSound = UiFactory.loadSound(playState.getLoader(), UiFactory.asset("scn_play_hud_note.wav"));
                    playState.setResult(new StateLoader(playButton, playButtonBig, hudMain, hudMainButton, hudMainNotify, hudMainNotifyIcon, hudMini, hudMiniShortened, hudMiniButton, hudMiniButtonIcon, hudNext, hudNextButtonIcon, hudLead, hudLeadButtonIcon, hudInfo, hudInfoIcon,
                            hudInfoIconBg, hudMisc, undoImage, userImage, leadSound, noteSound));
                    CallNextDataLoader editState = state.createChild();
                    DeviceInfo device = ClientSession.instance().getDevice();
                    ValueHolder3 editMenu;
                    ValueHolder3 editPart;
                    ValueHolder3 editIcon;
                    // Edit HUD images load only on desktop; other clients get empty holders so the
                    // LoadingTask constructor still gets three values. A missing device counts
                    // as UNKNOWN.
                    if ((device != null ? (PlatformType) device.type : PlatformType.UNKNOWN).kind == PlatformType2.DESKTOP) {
                        editMenu = UiFactory.loadImage(editState.getLoader(), ClientSession.instance().resolveAsset("scn_edit_hud_menu.png", false));
                        editPart = UiFactory.loadImage(editState.getLoader(), ClientSession.instance().resolveAsset("scn_edit_hud_part.png", false));
                        editIcon = UiFactory.loadImage(editState.getLoader(), ClientSession.instance().resolveAsset("scn_edit_hud_icon.png", false));
                    } else {
                        editMenu = new ValueHolder3();
                        editPart = new ValueHolder3();
                        editIcon = new ValueHolder3();
                    }
                    editState.setResult(new LoadingTask(editMenu, editPart, editIcon));
                    // Each xui_custom group gets the state's actions, fetches
                    // AsyncLoader2.current(), registers its loads and then queues a continuation
                    // with then. The continuation's kind says which widget style it builds: 0 for
                    // button, 2 for panel, 1 for label.
                    ScaledCallback buttonActions = state.getActions();
                    FileNode buttonFolder = ClientSession.instance().resolveAsset("xui_custom/", false);
                    AsyncLoader2 buttonRegistry = AsyncLoader2.current();
                    ProgressListener buttonLoader = buttonRegistry.getLoader();
                    FileNode buttonFile = buttonFolder.child("gfx_button_actor.png");
                    FilterMode filterTheme = ThemeDefaults.DEFAULT;
                    TagInfo buttonFilter = ClientSession.instance().currentAtlas;
                    ValueHolder3 buttonTexture = new ValueHolder3();
                    ClientSession.instance().loadTexture(new CallbackTask2((byte) 6, buttonLoader, buttonTexture, false), buttonFile, filterTheme, buttonFilter, true);
                    // The continuation is queued after the texture load is registered, so it is
                    // given the holder that this load fills.
                    buttonRegistry.then(new StatusHolder(buttonActions, buttonTexture, (byte) 0));
                    ScaledCallback panelActions = state.getActions();
                    FileNode panelFolder = ClientSession.instance().resolveAsset("xui_custom/", false);
                    AsyncLoader2 panelRegistry = AsyncLoader2.current();
                    ProgressListener panelLoader = panelRegistry.getLoader();
                    FileNode panelFile = panelFolder.child("gfx_panel_actor.png");
                    TagInfo panelFilter = ClientSession.instance().currentAtlas;
                    ValueHolder3 panelTexture = new ValueHolder3();
                    ClientSession.instance().loadTexture(new CallbackTask2((byte) 6, panelLoader, panelTexture, false), panelFile, filterTheme, panelFilter, true);
                    panelRegistry.then(new StatusHolder(panelActions, panelTexture, (byte) 2));
                    ScaledCallback labelActions = state.getActions();
                    FileNode labelFolder = ClientSession.instance().resolveAsset("xui_custom/", false);
                    AsyncLoader2 labelRegistry = AsyncLoader2.current();
                    ValueHolder3 labelConfig = ConfigStore.loadConfig(labelRegistry.getLoader(), labelFolder.child("gfx_label.cnf"));
                    labelRegistry.then(new StatusHolder(labelActions, labelConfig, (byte) 1));
                    // The helper group needs three loads, two textures and one config, and all
                    // three go to a TaggedErrorCallback continuation.
                    ScaledCallback helperActions = state.getActions();
                    FileNode helperFolder = ClientSession.instance().resolveAsset("xui_custom/", false);
                    AsyncLoader2 helperRegistry = AsyncLoader2.current();
                    ProgressListener helperLoader = helperRegistry.getLoader();
                    FileNode helperFile = helperFolder.child("gfx_helper.png");
                    TagInfo helperFilter = ClientSession.instance().currentAtlas;
                    ValueHolder3 helperTexture = new ValueHolder3();
                    ClientSession.instance().loadTexture(new CallbackTask2((byte) 6, helperLoader, helperTexture, false), helperFile, filterTheme, helperFilter, true);
                    ProgressListener knobLoader = helperRegistry.getLoader();
                    FileNode knobFile = helperFolder.child("gfx_helper_knob.png");
                    TagInfo knobFilter = ClientSession.instance().currentAtlas;
                    ValueHolder3 knobTexture = new ValueHolder3();
                    ClientSession.instance().loadTexture(new CallbackTask2((byte) 6, knobLoader, knobTexture, false), knobFile, filterTheme, knobFilter, true);
                    ValueHolder3 helperConfig = ConfigStore.loadConfig(helperRegistry.getLoader(), helperFolder.child("gfx_helper.cnf"));
                    helperRegistry.then(new TaggedErrorCallback(helperActions, helperTexture, knobTexture, helperConfig));
                    ScaledCallback dialogActions = state.getActions();
                    FileNode dialogFolder = ClientSession.instance().resolveAsset("xui_custom/", false);
                    AsyncLoader2 dialogRegistry = AsyncLoader2.current();
                    // Prefers gfx_dialog.film when it exists. If the exists check throws, the
                    // error is logged and the film is treated as absent, so the code falls back to
                    // the gfx_dialog.png texture.
                    FileNode filmFile = dialogFolder.child("gfx_dialog.film");
                    if (filmFile instanceof FileNode) {
                        try {
                            if (!filmFile.exists()) {
                                filmFile = null;
                            }
                        } catch (Exception e) {
                            UiFactory.logSevere("Error checking if file exists.", e);
                            filmFile = null;
                        }
                    }
                    ValueHolder3 dialogImage;
                    if (filmFile != null) {
                        dialogImage = Region.loadFilm(dialogRegistry.getLoader(), filmFile);
                    } else {
                        ProgressListener dialogLoader = dialogRegistry.getLoader();
                        FileNode dialogFile = dialogFolder.child("gfx_dialog.png");
                        FilterMode dialogTheme = ThemeDefaults.DEFAULT;
                        TagInfo dialogFilter = ClientSession.instance().currentAtlas;
                        dialogImage = new ValueHolder3();
                        ClientSession.instance().loadTexture(new CallbackTask2((byte) 6, dialogLoader, dialogImage, false), dialogFile, dialogTheme, dialogFilter, true);
                    }
                    ValueHolder3 dialogConfig = ConfigStore.loadConfig(dialogRegistry.getLoader(), dialogFolder.child("gfx_dialog.cnf"));
                    dialogRegistry.then(new Frame(dialogActions, dialogImage, dialogConfig));
                    ScaledCallback outcomeActions = state.getActions();
                    FileNode outcomeFolder = ClientSession.instance().resolveAsset("xui_custom/", false);
                    AsyncLoader2 outcomeRegistry = AsyncLoader2.current();
                    ProgressListener outcomeLoader = outcomeRegistry.getLoader();
                    // The outcome group loads one config and two films, and the folder itself is
                    // also passed to the continuation.
                    ValueHolder3 outcomeConfig = ConfigStore.loadConfig(outcomeLoader, outcomeFolder.child("gfx_dialog_outcome.cnf"));
                    ValueHolder3 outcomeSuccess = Region.loadFilm(outcomeRegistry.getLoader(), outcomeFolder.child("gfx_dialog_outcome_success.film"));
                    ValueHolder3 outcomeFailure = Region.loadFilm(outcomeRegistry.getLoader(), outcomeFolder.child("gfx_dialog_outcome_failure.film"));
                    outcomeRegistry.then(new CallbackTask(outcomeActions, outcomeFolder, outcomeSuccess, outcomeFailure, outcomeConfig));
                    // Mod sounds and images come from mod_assets and load through the state's own
                    // loader, not a child's.
                    ProgressListener soundLoader = state.getLoader();
                    FileNode modDir = modAssets;
                    ValueHolder3 tileSelect = UiFactory.loadSound(soundLoader, modDir.resolve("mod_sound_tile_select.wav"));
                    ValueHolder3 tileSelectTarget = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_tile_select_target.wav"));
                    ValueHolder3 genericCreate = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_create.wav"));
                    ValueHolder3 genericRemove = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_remove.wav"));
                    ValueHolder3 genericRevamp = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_revamp.wav"));
                    ValueHolder3 genericSelect = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_select.wav"));
                    ValueHolder3 genericMotion = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_motion.wav"));
                    ValueHolder3 genericAttack = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_attack.wav"));
                    ValueHolder3 genericCombat = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_combat.wav"));
                    ValueHolder3 genericImpact = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_impact.wav"));
                    ValueHolder3 genericDefeat = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_defeat.wav"));
                    ValueHolder3 genericInvade = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_invade.wav"));
                    ValueHolder3 genericOutput = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_generic_output.wav"));
                    // With ambientEnabled off, the weather and ambient sounds become empty
                    // holders, so the ImageSet constructor still receives the same number of
                    // arguments.
                    boolean ambient = config.ambientEnabled;
                    ValueHolder3 rainLoop = ambient ? UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_weather_loop_rain.wav")) : new ValueHolder3();
                    ValueHolder3 snowLoop;
                    ValueHolder3 snowBackground;
                    ValueHolder3 aquaLoop;
                    ValueHolder3 thunder;
                    ValueHolder3 bird;
                    if (ambient) {
                        snowLoop = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_weather_loop_snow.wav"));
                        snowBackground = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_weather_loop_snow_background.wav"));
                        aquaLoop = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_weather_loop_aqua.wav"));
                        thunder = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_weather_thunder.mp3"));
                        bird = UiFactory.loadSound(state.getLoader(), modDir.resolve("mod_sound_ambient_bird.mp3"));
                    } else {
                        snowLoop = new ValueHolder3();
                        snowBackground = new ValueHolder3();
                        aquaLoop = new ValueHolder3();
                        thunder = new ValueHolder3();
                        bird = new ValueHolder3();
                    }
                    ValueHolder3 panelEvent = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_panel_event.png"));
                    ValueHolder3 panelDialogue = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_panel_dialogue.png"));
                    ValueHolder3 buttonEntry = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_button_entry.png"));
                    ValueHolder3 buttonEntryExtras = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_button_entry_extras.png"));
                    ValueHolder3 popupBase = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_popup_base.png"));
                    ValueHolder3 popupBaseButton = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_popup_base_button.png"));
                    ValueHolder3 popupMinimal = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_popup_minimal.png"));
                    ValueHolder3 tabbedDialog = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_tabbed_dialog.png"));
                    ValueHolder3 tabbed = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_tabbed.png"));
                    ValueHolder3 buttonIconsEntry = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_button_icons_entry.png"));
                    ValueHolder3 buttonIconsExtra = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_button_icons_extra.png"));
                    ValueHolder3 iconMove = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_icon_move.png"));
                    ValueHolder3 iconMoveMini = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_icon_move_mini.png"));
                    ValueHolder3 iconStrength = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_icon_strength.png"));
                    ValueHolder3 iconWeather = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_icon_weather.png"));
                    ValueHolder3 iconAdvisor = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_icon_advisor.png"));
                    ValueHolder3 border = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_border.png"));
                    ValueHolder3 borderMap = UiFactory.loadImage(state.getLoader(), modDir.resolve("mod_image_gui_border_map.png"));
                    // Map textures use the map filter, and only the two piece animation textures
                    // below use the animation filter.
                    TagInfo mapFilter = MarkerTypes.MAP_FILTER;
                    ProgressListener fontLoader = state.getLoader();
                    FileNode fontFile = modDir.resolve("mod_image_rnd_unit_hud_num.fnt");
                    ValueHolder3 unitHudFont = new ValueHolder3();
                    // The font file is read through ConfigStore.load with the default cipher. A
                    // FontCallback of kind 10 passes the result to MultiCallback, which fills
                    // unitHudFont, and that holder, not fontTarget, goes to ImageSet.
                    MultiCallback fontStats = new MultiCallback(fontLoader, fontFile, mapFilter, unitHudFont);
                    ValueHolder3 fontTarget = new ValueHolder3();
                    ConfigStore.load(new FontCallback(fontTarget, fontStats, (byte) 10), fontFile, PasswordCipher.DEFAULT);
                    ProgressListener borderLoader = state.getLoader();
                    FileNode borderFile = modDir.resolve("mod_image_rnd_map_border.png");
                    FilterMode textureTheme = ThemeDefaults.DEFAULT;
                    ValueHolder3 mapBorder = UiFactory.loadTexture(borderLoader, borderFile, textureTheme, mapFilter);
                    ValueHolder3 relationProtectorate = UiFactory.loadPattern(state.getLoader(), modDir.resolve("mod_image_rnd_map_relation_protectorate.png"));
                    ValueHolder3 relationProtectorateOffset = UiFactory.loadPattern(state.getLoader(), modDir.resolve("mod_image_rnd_map_relation_protectorate_offset.png"));
                    ValueHolder3 relationAtWar = UiFactory.loadPattern(state.getLoader(), modDir.resolve("mod_image_rnd_map_relation_atwar.png"));
                    ValueHolder3 selection = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_selection.png"), textureTheme, mapFilter);
                    ValueHolder3 goalCapture = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_goal_capture.png"), textureTheme, mapFilter);
                    ValueHolder3 pieceHudArm = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_piece_hud_arm.png"), textureTheme, mapFilter);
                    ValueHolder3 pieceHudCiv = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_piece_hud_civ.png"), textureTheme, mapFilter);
                    ValueHolder3 pieceFire = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_piece_fire.png"), textureTheme, mapFilter);
                    ValueHolder3 pieceFume = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_piece_fume.png"), textureTheme, mapFilter);
                    TagInfo animFilter = MarkerTypes.ANIM_FILTER;
                    ValueHolder3 animSelect = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_piece_anim_select.png"), textureTheme, animFilter);
                    ValueHolder3 animKilled = UiFactory.loadTexture(state.getLoader(), modDir.resolve("mod_image_rnd_piece_anim_killed.png"), textureTheme, animFilter);
                    state.setResult(new ImageSet(unitHudFont, tileSelect, tileSelectTarget, genericCreate, genericRemove, genericRevamp, genericSelect, genericMotion, genericAttack, genericCombat, genericImpact, genericDefeat, genericInvade, genericOutput,
                            rainLoop, snowLoop, snowBackground, aquaLoop, thunder, bird, panelDialogue, panelEvent, popupMinimal, buttonEntry, buttonEntryExtras, popupBase, popupBaseButton, tabbedDialog, tabbed,
                            borderMap, border, buttonIconsEntry, buttonIconsExtra, iconMove, iconMoveMini, iconStrength, iconWeather, iconAdvisor, mapBorder, relationProtectorate, relationProtectorateOffset, relationAtWar, selection, goalCapture,
                            pieceHudArm, pieceHudCiv, animSelect, animKilled, pieceFire, pieceFume));
                    // LoadStep is queued on the outer registry after every child result and group
                    // continuation has been set up.
                    registry.then(new LoadStep());
                    return;
                }
            case 1:
                // Any exception from the steps below goes to the target's ErrorCallback.onFailure
                // instead of propagating.
                try {
                    ClientSession.instance().resolveAsset("mod/module.zip", true);
                    PlatformBase platform = ClientSession.instance();
                    ResolvedFile moduleDir = platform.resolveFile(StorageRoot.STORE_CONF, "mod/module/");
                    // An existing module folder is deleted and then created again, so the folder
                    // starts empty.
                    if (moduleDir.handle.exists()) {
                        moduleDir.delete();
                    }
                    moduleDir.create();
                    TextNode key = ZipPackOption.MODULE;
                    PlatformBase lockedPlatform = ClientSession.instance();
                    EmptyMarker entry;
                    // The first-fetch entry for the module key is read under the platform lock.
                    synchronized (lockedPlatform.lock) {
                        entry = lockedPlatform.getFirstFetch(key);
                    }
                    if (entry == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                } catch (Exception e) {
                    ((ErrorCallback) this.target).onFailure(e);
                    return;
                }
            case 2:
                {
                    RepeatingCallback request = (RepeatingCallback) this.target;
                    // Registers the request as its parent's listener, which sets the listener from
                    // the thread that runs this task.
                    request.parent.setListener(request);
                    return;
                }
            case 3:
                ((LoadScreen) this.target).finish();
                return;
            case 4:
                ((ThreadedUpdateTask) this.target).update();
                return;
            case 5:
                ((Completion) ((RequestCallback) this.target).completion).complete();
                return;
            case 6:
                try {
                    // A failure to enter fullscreen is only logged, so startup carries on in
                    // windowed mode.
                    ActionHandler.instance().enterFullscreen(((GameSettings) this.target).getFullscreenDisplay());
                } catch (Exception e) {
                    UiFactory.logError("Error during auto-fullscreen.", e);
                }
                return;
            case 7:
                ((GameSession) this.target).submitInput();
                return;
            case 8:
                {
                    // The status is set before closing is cleared under the host's lock, so code
                    // that checks closing under that lock sees the new phase first.
                    TaskCallbackImpl callback = (TaskCallbackImpl) this.target;
                    ((SinglePlayerGame) callback.host).setStatus((GamePhase) callback.payload);
                    synchronized (((SinglePlayerGame) ((TaskCallbackImpl) this.target).host).lock) {
                        ((SinglePlayerGame) ((TaskCallbackImpl) this.target).host).closing = false;
                        return;
                    }
                }
            case 9:
                {
                    DispatchTask parent = (DispatchTask) this.target;
                    // The target is the action 10 task, and its ClientState target owns the
                    // session whose saved game is removed here.
                    FileNode gameFile = ((ClientState) parent.target).session.gameFile;
                    if (gameFile != null) {
                        try {
                            // If the delete fails, the error is shown as a status notice and
                            // logged, and gameFile is cleared anyway.
                            gameFile.delete();
                        } catch (Exception e) {
                            ((ClientState) ((DispatchTask) this.target).target).session.showStatus(new StatusNotice(Errors.describe(e, "Error deleting game file.", null), true));
                            UiFactory.logDebug("Error deleting game file: " + ((ClientState) ((DispatchTask) this.target).target).session.gameFile);
                        }
                        parent = (DispatchTask) this.target;
                        ((ClientState) parent.target).session.gameFile = null;
                    }
                    ((ClientState) parent.target).session.setState(GamePhase.ENDED);
                    synchronized (((ClientState) ((DispatchTask) this.target).target).session.lock) {
                        ((ClientState) ((DispatchTask) this.target).target).session.ending = false;
                        return;
                    }
                }
            case 10:
                // A finished outcome schedules action 9 with this task as its target, and ending
                // stays set until action 9 clears it. Otherwise the session moves to DELAY_EXEC
                // and ending is cleared at once.
                if (((ClientState) this.target).session.getOutcome().isFinished()) {
                    ClientSession.instance().schedule(new DispatchTask(this, (byte) 9), SizeLevel.STD);
                } else {
                    ((ClientState) this.target).session.setState(GamePhase.DELAY_EXEC);
                    synchronized (((ClientState) this.target).session.lock) {
                        ((ClientState) this.target).session.ending = false;
                    }
                }
                return;
            case 11:
                {
                    ((ProgressDialog) ((DispatchTask) this.target).target).dismiss();
                    MessageType type = MessageType.SUCCESS;
                    String title = Localizer.INSTANCE.translate("ReportSubmitted[i18n]: Report Submitted");
                    // The message fills its placeholder with the contact email from the current
                    // app configuration.
                    Dialogs.show(type, title,
                            Dialogs.format("ReportSubmittedAlsoEmailXETC[i18n]: The error report has been submitted to the developer. Please also send an email to {LINK:mailto:{0}}{0}{/LINK} and provide additional details.",
                            AppConfig.CURRENT.contact.email));
                    return;
                }
            case 12:
                // The report is submitted first, and the confirmation is posted only after submit
                // returns, so the dialog is dismissed only after submission.
                Reporter.submit(null);
                ClientSession.instance().post(new DispatchTask(this, (byte) 11));
                return;
            case 13:
                {
                    FormatTarget visitor = (FormatTarget) this.target;
                    Listener listener = visitor.getView().listener;
                    LoggingErrorHandler format = FormatRegistry.DEFAULT;
                    // The view's listener is reset before the default format is applied to the
                    // visitor.
                    listener.reset();
                    visitor.apply(format);
                    return;
                }
            case 14:
                {
                    NavigationController navigator = ((StateBase) this.target).owner;
                    while (true) {
                        ObjectList stack = navigator.screenStack;
                        // Removes entries from index 0 until one remains. A stack of 3 loses 2
                        // entries. onHide is called only when the navigator's state is not 0.
                        if (stack.size < 2) {
                            return;
                        }
                        StateBase removed = (StateBase) stack.removeAt(0);
                        if (navigator.state != 0) {
                            removed.onHide();
                        }
                    }
                }
            case 15:
                flushPendingItems();
                return;
            case 16:
                ((StatsRecord) this.target).save();
                return;
            case 17:
                // Runs the whole training or plain AI run on the thread that runs this task, and
                // its results and snapshots come back through posted tasks.
                runTraining();
                return;
            case 18:
                {
                    AiRunnerScreen screen = (AiRunnerScreen) this.target;
                    // Re-enables start and clears paused. This is also how each training snapshot
                    // request is consumed.
                    screen.startButton.setState(Enabled.ENABLED);
                    screen.paused = false;
                    return;
                }
            case 19:
                {
                    // Action 19 shows the current state if it is a MainMenuState and otherwise a
                    // new one, so repeated posts do not stack duplicates.
                    GameHolderState navigator = ((BaseFactoryState) ((TaskCallbackImpl) ((DispatchTask) this.target).target).host).navigator;
                    StateBase current = navigator.current;
                    navigator.show(!(current instanceof MainMenuState) ? new MainMenuState() : current);
                    return;
                }
            case 20:
                // Posts action 19 with this task as its target, so the menu switch runs from the
                // session's posted queue.
                ClientSession.instance().post(new DispatchTask(this, (byte) 19));
                return;
            case 21:
                // The dialog task gets this task, and through it the target, and runs on the UI
                // thread.
                ClientSession.runOnUiThread(new DialogMod(this));
                return;
            case 22:
                {
                    FileNode file = (FileNode) this.target;
                    try {
                        // A failed delete is only logged as a warning, so a leftover file does not
                        // stop the caller.
                        file.delete();
                    } catch (Exception e) {
                        UiFactory.logWarning("Error deleting file \"" + file + "\".", e);
                    }
                    return;
                }
            case 23:
                {
                    TimerStateUpdater screenTask = (TimerStateUpdater) ((SwitchCallback) this.target).owner;
                    MatchmakingPoolScreen pool = screenTask.host;
                    // The pool is marked inactive before the new request, whose result becomes the
                    // spinner, and the refresh button is enabled again.
                    pool.poolActive = false;
                    NetworkComponentsProvider view = pool.currentProfile;
                    pool.spinner = ((AppModel) view.appContext).logger.request(pool.poolSectionA, pool.poolSectionB, view);
                    screenTask.host.refreshButton.setState(Enabled.ENABLED);
                    return;
                }
            case 24:
                {
                    SearchEngine engine = new SearchEngine();
                    Overlay previous = Defaults4.instance;
                    if (engine != previous) {
                        // The previous Defaults4 instance is released before the new SearchEngine
                        // replaces it and starts.
                        previous.release();
                        Defaults4.instance = engine;
                        engine.start();
                    }
                    ChessSaveManager store = ChessSaveManager.getInstance();
                    // Listing failures go to a CallbackDispatcher of kind 22 that wraps this task.
                    ErrorCallback callback = new CallbackDispatcher(this, (byte) 22);
                    ChessSaveManager.getInstance();
                    FileNode[] folders = {ClientSession.savePath("sav-chess")};
                    ObjectList found = new ObjectList(64, 0);
                    FileNode folder = folders[0];
                    // A null save folder leaves found empty, and the continuation then gets
                    // zero-length arrays.
                    if (folder != null) {
                        UiFactory.logDebug("GameLoader: parsing " + folder);
                        FileNode[] files;
                        try {
                            files = folder.list();
                        } catch (Exception e) {
                            callback.onFailure(e);
                            return;
                        }
                        for (int i = 0; i < files.length; i++) {
                            // Matches any path ending in those letters, so both "a.chess" and
                            // "mychess" are picked up.
                            if (files[i].getPath().endsWith("chess")) {
                                found.add(files[i]);
                            }
                        }
                    }
                    AsyncLoader2 registry = new AsyncLoader2(false);
                    ValueHolder4[] sources = new ValueHolder4[found.size];
                    for (int i = 0; i < found.size; i++) {
                        // Each file loads into its own ValueHolder4, which the registry tracks.
                        // Sources and found keep the same index order.
                        store.loadEntry(registry.track(sources[i] = new ValueHolder4()), (FileNode) found.get(i), false);
                    }
                    // Kind 1 tells the continuation that these entries are chess saves.
                    registry.then(new TaggedErrorCallback(store, sources, found, callback, (byte) 1));
                    return;
                }
            case 25:
                {
                    ImageWorkerTask task = (ImageWorkerTask) this.target;
                    // No MP4 encoder (frame writer, encoder step) is shown in the tree: the export
                    // reports "Not implemented." through its own error route, the encoder's
                    // callback (TaggedCallback2 23), which hides the status label and shows it.
                    new TaggedCallback2(task, (byte) 23).logError(new BitmapRuntimeException("Not implemented."));
                    return;
                }
            case 26:
                {
                    ((ProgressDialog) ((ImageWorkerTask) ((TaggedCallback2) this.target).target).dialog).dismiss();
                    // The export dialog is dismissed first. The toast needs an active session, so
                    // with none the export ends silently.
                    NetworkComponentsProvider view = App.session;
                    if (view != null) {
                        view.getHud().showToast(Localizer.INSTANCE.translate("MP4Exported[i18n]: MP4 Exported"));
                    }
                    return;
                }
            case 27:
                {
                    SaveStore store = ((ResourceListPanel) this.target).store;
                    // This is the same scan as action 24, but it uses the "sav" folder, the
                    // store's own extension, kind 2 and failure kind 29.
                    ErrorCallback callback = new CallbackDispatcher(this, (byte) 29);
                    FileNode[] folders = {ClientSession.savePath("sav")};
                    ObjectList found = new ObjectList(64, 0);
                    FileNode folder = folders[0];
                    if (folder != null) {
                        UiFactory.logDebug("GameLoader (legacy): parsing " + folder);
                        FileNode[] files;
                        try {
                            files = folder.list();
                        } catch (Exception e) {
                            callback.onFailure(e);
                            return;
                        }
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getPath().endsWith(store.extension)) {
                                found.add(files[i]);
                            }
                        }
                    }
                    AsyncLoader2 registry = new AsyncLoader2(false);
                    ValueHolder4[] sources = new ValueHolder4[found.size];
                    for (int i = 0; i < found.size; i++) {
                        store.loadEntry(registry.track(sources[i] = new ValueHolder4()), (FileNode) found.get(i), false);
                    }
                    registry.then(new TaggedErrorCallback(store, sources, found, callback, (byte) 2));
                    return;
                }
            case 28:
                {
                    AvatarMenuTask callback = (AvatarMenuTask) this.target;
                    LoadingScreen3 screen = (LoadingScreen3) callback.state;
                    // A task that fires after the loading screen became inactive does nothing, so
                    // a late open cannot replace a newer screen.
                    if (screen.state.isActive()) {
                        screen.open((NetworkComponentsProvider) callback.session, (MapTexture) callback.source, (UserInfoLoader) callback.details, (OrderedPair) callback.context);
                    }
                    return;
                }
            case 31:
                // Dispatch kind 2 receives the callback and the bundle file with two flags, and
                // the null argument stands for the map that does not exist yet.
                ActionDispatcher3.instance().dispatch(2, null, (ErrorCallback) this.target, this.bundle, true, false);
                return;
            case 30:
                // The open failed: the error is shown, as an unrecognised file is by kind 0 of
                // the result task.
                GdxUtils.showThrowablePopup(this.error, null);
                return;
            default:
                {
                    // The fallback branch finds the notifications screen in the holder's context
                    // by its TYPE key, so any action code without a case lands here.
                    ComponentHolder holder = (ComponentHolder) this.target;
                    ScreenFactory key = NotificationsScreen.TYPE;
                    NotificationsScreen screen = (NotificationsScreen) ((Context4) holder.context).get(key);
                    NetworkComponentsProvider view = screen.view = holder.listener;
                    // The content must be a SettingsPanel, and it receives the same view and
                    // reader as the screen.
                    CoinsScreenBase panel = screen.notificationController.content;
                    ((SettingsPanel) panel).view = view;
                    MapTexture reader = holder.position;
                    ((SettingsPanel) panel).reader = reader;
                    CompositeWidget screenSize = UiFactory.screenSize;
                    // Shows the screen at the centre point. A 1280 by 720 size gives (640, 360).
                    screen.showAt(screenSize, screenSize.width / 2, screenSize.height / 2);
                    return;
                }
        }
    }
}
