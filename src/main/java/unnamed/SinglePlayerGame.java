/*
 * Runs a local game session as a status machine. The constructor auto-joins and starts the game
 * when the world allows it, then picks SETUP, ENTRY or DELAY_SEND. Player calls such as skip,
 * undo, sendInput and joinGame only move the status, while processStatus starts the background
 * task that fits the current status. The world comes from the active ActionResolver once
 * tryStartSession installs one, else from the holder's state. Flags shared with those tasks sit
 * behind lock: inputBusy lets one input task start at a time, and closing, set by the first saving
 * submitAction, stops new ones.
 */
package unnamed;

public final class SinglePlayerGame extends DirectorBase implements ViewHost {
   /**
    * Holds the game state and the account list; its own lock, not this class's, guards swaps of
    * its state and actors.
    */
   public volatile AccountSet holder;

   public FileNode entryPoint;

   /**
    * Turn length in ms, read once from the world's timing span; Long.MAX_VALUE means no deadline,
    * which processStatus and getRemainingTime both test.
    */
   public final long timeout;
   /**
    * Set only by tryStartSession when it runs without a callback; while null, getWorld falls back
    * to the holder's state and getRecorder returns null.
    */
   public ActionResolver resolver;
   /**
    * The player picked in joinGame; hasUnassignedHuman clears it, and getCurrentPlayer uses it
    * only while no resolver is set.
    */
   public volatile ViewProvider joinedPlayer;
   public final VisibilityFilter mainListener;

   public final DistanceMap stateListeners;

   public final ResultSource tickListener;

   /**
    * Sized from the header estimate of the holder's state and handed to each ActionResolver
    * tryStartSession builds; altStateTable goes to advanceWorld in refreshSession instead.
    */
   public final ByteRingBuffer stateTable;
   public final DistanceMap playerListeners;

   public final ByteRingBuffer altStateTable;
   public final JsonWriter2 locked;

   public final MapModel owner;
   /**
    * Absolute time in ms when the active turn runs out: clock plus timeout when a session starts,
    * 0 when none can.
    */
   public long deadline;
   public long nextSendTime;
   /**
    * true from undo, false from cancelUndo; handed to the recorder's undo when processStatus
    * starts the undo task.
    */
   public boolean undoRequested;
   /**
    * Returned by the ordinal 10 branch of processStatus, which resets it to -1 each time it starts
    * a ScheduledAction.
    */
   public int pendingResult;
   public InputQueue configuration;
   /**
    * Key of the human whose turn it is; guarded by lock and resolved by getLocalPlayer through
    * findState.
    */
   public MapTexture activeHuman;
   public final TaskCallback3 listener = new TaskCallback3(this, (byte)3);

   /**
    * Guards activeHuman and the four flags below.
    */
   public final Object lock = new Object();
   /**
    * processStatus starts the setup task only while this is false, and sets it in the same locked
    * step.
    */
   public boolean setupRunning;
   public boolean setupDone;
   /**
    * Set when processStatus starts an input task, so only one starts while it stays set; nothing
    * in this class sets it back to false after the constructor.
    */
   public boolean inputBusy;
   /**
    * Set by the first submitAction that saves; after that no later call saves, and processStatus
    * starts no more input tasks.
    */
   public boolean closing;

   public SinglePlayerGame(MapModel model, AccountSet holder, FileNode entryPoint) {
      this.holder = holder;
      this.entryPoint = entryPoint;
      synchronized(this.lock) {
         this.setupRunning = false;
         this.setupDone = false;
         this.inputBusy = false;
         this.closing = false;
      }

      // getWorldSettings goes through getWorld, which still sees a null resolver here and so reads
      // the holder's state.
      this.timeout = this.getWorldSettings().span;
      this.resolver = null;
      this.joinedPlayer = null;
      this.mainListener = new VisibilityFilter(this);
      this.stateListeners = new DistanceMap();
      this.tickListener = new ResultSource(this, (byte)0);
      // The distance map is set up over the world's regions here; tryStartSession registers it
      // again only when asked to reregister.
      this.stateListeners.init(this.tickListener, ((GameWorld)this.getWorld()).regions.size());
      // stateTable has to exist before tryStartSession below, which passes it to the
      // ActionResolver it builds.
      this.stateTable = new ByteRingBuffer(GameWorld.loader.estimateHeaderSize(this.holder.getState()));
      this.playerListeners = new DistanceMap();
      this.playerListeners.init(new ResultSource(this, (byte)1), ((GameWorld)this.getWorld()).regions.size());
      this.altStateTable = new ByteRingBuffer(GameWorld.loader.estimateHeaderSize(this.holder.getState()));
      // Auto-start: while the event owner is at init and autoStart is set, account i gets nation i
      // and then the game starts; any failure is rethrown unchecked, so construction fails.
      if (this.holder.getState().getCurrentEventOwner().isInit() && this.holder.getState().settings.autoStart) {
         for(int i = 0; i < this.holder.getAccountCount(); ++i) {
            try {
               GameUtil.assignNation(this.holder.getState(), ((ThemeEntry)this.holder.accountStore.get(i)).node.key, this.holder.getState().getNation(i), null);
            } catch (Exception e) {
               throw new BitmapRuntimeException("Auto-join shouldn't fail.", e);
            }
         }

         try {
            GameUtil.startGame(this.holder.getState(), DateTime.now(), false);
         } catch (Exception e) {
            throw new BitmapRuntimeException("Auto-init shouldn't fail.", e);
         }
      }

      // At init the game waits in SETUP for a human with no nation, and one must exist; otherwise
      // a session is tried at once, giving ENTRY if a human can act and DELAY_SEND if none can.
      if (this.getClock().isInit()) {
         if (!this.hasUnassignedHuman()) {
            Errors.throwMessage("No human defined (forgot to add them?).");
         } else {
            this.setStatus(DirectorStatus.SETUP);
         }
      } else if (this.tryStartSession(false, null)) {
         this.setStatus(DirectorStatus.ENTRY);
      } else {
         this.setStatus(DirectorStatus.DELAY_SEND);
      }

      JsonWriter2 writer = new JsonWriter2();
      writer.pretty = true;
      this.locked = writer;
      this.owner = model;
   }

   @Override
   public final boolean isOnline() {
      return false;
   }

   public final boolean isNetworked() {
      return false;
   }

   @Override
   public final PurchaseRequester getPurchaseRequester() {
      return null;
   }

   /**
    * Moves ENTRY to DELAY_SKIP, and skipOrClose moves it back; any other status only logs a
    * warning.
    */
   @Override
   public final void skip() {
      if (this.getStatus() == DirectorStatus.ENTRY) {
         this.setStatus(DirectorStatus.DELAY_SKIP);
      } else {
         AppHelpers.logWarning("Error during skip. Active status doesn't allow skip: " + this.getStatus());
      }

   }

   @Override
   public final void skipOrClose() {
      if (this.getStatus() == DirectorStatus.DELAY_SKIP) {
         this.setStatus(DirectorStatus.ENTRY);
      } else {
         AppHelpers.logWarning("Error during skip/close. Active status doesn't allow skip/close: " + this.getStatus());
      }

   }

   /**
    * undo and cancelUndo both move ENTRY to DELAY_UNDO and differ only in the flag later handed to
    * the recorder.
    */
   @Override
   public final void undo() {
      if (this.getStatus() == DirectorStatus.ENTRY) {
         this.undoRequested = true;
         this.setStatus(DirectorStatus.DELAY_UNDO);
      } else {
         AppHelpers.logWarning("Error during undo. Active status doesn't allow undo: " + this.getStatus());
      }

   }

   @Override
   public final void cancelUndo() {
      if (this.getStatus() == DirectorStatus.ENTRY) {
         this.undoRequested = false;
         this.setStatus(DirectorStatus.DELAY_UNDO);
      } else {
         AppHelpers.logWarning("Error during undo. Active status doesn't allow undo: " + this.getStatus());
      }

   }

   /**
    * Redo, disjoin and spectator mode each only log a warning here.
    */
   @Override
   public final void redo() {
      AppHelpers.logWarning("Error redoing actions: not supported for single player.");
   }

   public final boolean hasEntryPoint() {
      return this.entryPoint != null;
   }

   @Override
   public final MapModel getModel() {
      return this.owner;
   }

   @Override
   public final GameUtils getUtils() {
      return this.mainListener;
   }

   /**
    * The provider is kept even when join is false. With join, the local player's key gets the
    * nation matching the provider's entity reference, and the status moves to DELAY_JOIN; a
    * failure is reported as a DirectorError and leaves the status at SETUP.
    */
   @Override
   public final void joinGame(ViewProvider provider, boolean join, String extra) {
      if (this.getStatus() == DirectorStatus.SETUP) {
         this.joinedPlayer = provider;
         if (join) {
            try {
               PlayerState player = (PlayerState)provider;
               // getLocalPlayer resolves activeHuman, which hasUnassignedHuman set to the first
               // account lacking a nation.
               GameUtil.assignNation(this.holder.getState(), this.getLocalPlayer().key, ((GameWorld)this.getWorld()).findNationById(player.entityRef), null);
               this.setStatus(DirectorStatus.DELAY_JOIN);
            } catch (Exception e) {
               this.reportError(new DirectorError(e, true));
            }
         }
      } else {
         AppHelpers.logWarning("Error joining game. Active status doesn't allow joining: " + this.getStatus());
      }

   }

   @Override
   public final void disjoin() {
      AppHelpers.logWarning("Error disjoining game: not supported for single player.");
   }

   @Override
   public final void startGame() {
      if (this.getStatus() == DirectorStatus.SETUP) {
         this.setStatus(DirectorStatus.DELAY_INIT);
      } else {
         AppHelpers.logWarning("Error starting game. Active status doesn't allow starting of game: " + this.getStatus());
      }

   }

   /**
    * Hands the recorder's actions to the world's inputs, then holds sending back for 500 ms; for
    * example at 10000 ms the send may start after 10500 ms.
    */
   @Override
   public final void sendInput() {
      if (this.getStatus() == DirectorStatus.ENTRY) {
         // Relies on an installed resolver, since getRecorder returns null without one.
         this.holder.getState().inputs.add(this.getRecorder().getActionList());
         this.setStatus(DirectorStatus.DELAY_SEND);
         this.nextSendTime = Clock.currentMillis() + 500L;
      } else {
         AppHelpers.logWarning("Error sending input data. Active status doesn't allow submission: " + this.getStatus());
      }

   }

   @Override
   public final void endTurn() {
      this.sendInput();
   }

   /**
    * Only the first call that finds an entry point saves, because the check and the closing flag
    * are set together under lock. callback.complete() runs on every path, whether or not a save
    * began.
    */
   @Override
   public final void submitAction(Callback4 callback, String saveName) {
      boolean save = false;
      synchronized(this.lock) {
         if (!this.closing && this.entryPoint != null) {
            this.closing = true;
            save = true;
         }
      }

      FileNode target;
      if (save) {
         AccountSet accounts;
         // With a new name, or in DELAY_EXEC, a serialized copy is written and the live holder
         // stays untouched; otherwise the live holder itself is written after the status moves to
         // SAVER.
         if (saveName != null || this.getStatus() == DirectorStatus.DELAY_EXEC) {
            accounts = (AccountSet)AccountSet.SERIALIZER.copy(this.holder);
            target = this.entryPoint;
            if (saveName != null) {
               // The copy gets one fresh time-based id in both identity fields plus the new name,
               // and its target comes from looking up that identity.
               accounts.getState().identity.value = accounts.getState().identity.id = TimeUuid.generate(TimeUuid.CLOCK_PART, TimeUuid.NODE_PART);
               accounts.getState().name = saveName;
               GameLink identity = accounts.getState().identity;
               target = SaveStore.getInstance().readSave(identity);
            }

            TaskCallback10 handler = new TaskCallback10(this, (byte)3);
            SaveStore.getInstance().writeSave(handler, accounts, target);
         } else {
            // The status before SAVER goes to the save callback; in ENTRY the recorder's actions
            // are first stored as the holder's actors, which tryStartSession later takes back.
            GamePhase previous = this.getStatus();
            if (this.getStatus() == DirectorStatus.ENTRY) {
               this.holder.setActors(this.getRecorder().getActionList());
            }

            this.setStatus(DirectorStatus.SAVER);
            accounts = this.holder;
            TaskCallbackImpl saveCallback = new TaskCallbackImpl((byte)1, this, previous, false);
            target = this.entryPoint;
            SaveStore.getInstance().writeSave(saveCallback, accounts, target);
         }
      }

      callback.complete();
   }

   /**
    * Advances the world to now and swaps it into the holder under its lock. Only a one-account
    * game goes further: nothing more happens while the event owner is LIVE, and onGameOver is
    * called once the owner is over.
    */
   public final void refreshSession() {
      AccountSet accounts = this.holder;
      GameWorld world = GameUtil.advanceWorld(this.holder.getState(), DateTime.now(), this.configuration, this.playerListeners, this.altStateTable);
      synchronized(accounts.lock) {
         accounts.state = world;
      }

      if (this.holder.getAccountCount() == 1) {
         if (this.holder.getState().getCurrentEventOwner().type == LifecyclePhase2.LIVE) {
            return;
         }

         if (this.holder.getState().getCurrentEventOwner().isOver()) {
            DrawableFactory.onGameOver(this.holder.getState(), this.getCurrentPlayer());
         }
      }

   }

   @Override
   public final void close() {
      this.locked.pretty = false;
      this.owner.dispose();
   }

   /**
    * Dispatches on the status ordinal. Every path returns -1 except ordinal 10, which returns
    * pendingResult. Most branches start a task only after claiming inputBusy under lock while
    * closing is unset.
    */
   @Override
   public final int processStatus() {
      // cases are DirectorStatus ordinals
      switch(this.getStatus().ordinal()) {
      case 0:
      case 1:
      case 4:
      case 13:
         break;
      case 2:
         boolean startSetup = false;
         synchronized(this.lock) {
            if (!this.setupRunning) {
               this.setupRunning = true;
               this.setupDone = false;
               startSetup = true;
            }
         }

         if (startSetup) {
            DirectorTask setupTask = new DirectorTask(this, (byte)0);
            DeviceInfo device = GameContext.getInstance().getDevice();
            // A null device counts as UNKNOWN, so only a device of type M gets SizeLevel.MAX.
            SizeLevel level = (device != null ? (PlatformType)device.type : PlatformType.UNKNOWN) == PlatformType.M ? SizeLevel.MAX : SizeLevel.STD;
            GameContext.getInstance().execute(setupTask, level);
         }

         // With a finite timeout, past the deadline and the roster not over, the turn is sent as
         // it stands, for example at deadline 61000 and clock 61001; sendInput acts only in ENTRY.
         if (this.timeout != Long.MAX_VALUE && Clock.currentMillis() > this.deadline && !this.getRoster().isOver()) {
            this.sendInput();
            return -1;
         }
         break;
      case 3:
         boolean startUndo = false;
         synchronized(this.lock) {
            if (!this.inputBusy && !this.closing) {
               this.inputBusy = true;
               startUndo = true;
            }
         }

         if (startUndo) {
            ActionTask9 undoTask = new ActionTask9(this, (byte)0);
            // Uses the choice undo or cancelUndo last stored.
            boolean requested = this.undoRequested;
            this.getRecorder().undo(undoTask, requested);
            return -1;
         }
         break;
      case 5:
         // Humans without a nation send the game back to SETUP; otherwise it moves to DELAY_INIT
         // and, with one account, counts a begun local game when a statistics provider exists.
         if (this.hasUnassignedHuman()) {
            this.setStatus(DirectorStatus.SETUP);
            return -1;
         }

         this.setStatus(DirectorStatus.DELAY_INIT);
         if (this.holder.getAccountCount() == 1) {
            StatisticsBase statistics = (StatisticsBase)ClientState.session.executorProvider;
            if (statistics != null) {
               statistics.addCount(AchievementIds.localGamesBegun, 1L);
               return -1;
            }
         }
         break;
      case 6:
         // Quit and kick are not handled by this class; these branches only warn.
         AppHelpers.logWarning("Coding error (DELAY_QUIT): we should never get here!");
         return -1;
      case 7:
         AppHelpers.logWarning("Coding error (DELAY_KICK): we should never get here!");
         return -1;
      case 8:
         // Must be strictly later than nextSendTime, so input sent at 10000 ms waits until the
         // clock reads 10501 ms.
         if (Clock.currentMillis() > this.nextSendTime) {
            boolean startSend = false;
            synchronized(this.lock) {
               if (!this.inputBusy && !this.closing) {
                  this.inputBusy = true;
                  startSend = true;
               }
            }

            if (startSend) {
               DirectorTask sendTask = new DirectorTask(this, (byte)1);
               GameContext.getInstance().execute(sendTask, SizeLevel.STD);
               return -1;
            }
         }
         break;
      case 9:
         boolean startPosted = false;
         synchronized(this.lock) {
            if (!this.inputBusy && !this.closing) {
               this.inputBusy = true;
               startPosted = true;
            }
         }

         if (startPosted) {
            // Posted to the context rather than executed with a size level.
            DirectorTask postedTask = new DirectorTask(this, (byte)2, false);
            GameContext.getInstance().post(postedTask);
            return -1;
         }
         break;
      case 10:
         boolean startScheduled = false;
         synchronized(this.lock) {
            if (!this.inputBusy && !this.closing) {
               this.inputBusy = true;
               startScheduled = true;
            }
         }

         if (startScheduled) {
            // Reset as the action starts; every call in this status returns the field's current
            // value.
            this.pendingResult = -1;
            ScheduledAction action = new ScheduledAction(this, (byte)1);
            GameContext.getInstance().execute(action, SizeLevel.STD);
         }

         return this.pendingResult;
      case 11:
         boolean startFinal = false;
         synchronized(this.lock) {
            if (!this.inputBusy && !this.closing) {
               this.inputBusy = true;
               startFinal = true;
            }
         }

         if (startFinal) {
            DirectorTask finalTask = new DirectorTask(this, (byte)3, false);
            GameContext.getInstance().execute(finalTask, SizeLevel.STD);
            return -1;
         }
         break;
      case 12:
         AppHelpers.logWarning("Illegal state for director intern: " + this.getStatus());
         return -1;
      default:
         AppHelpers.logWarning("Status not implemented: " + this.getStatus());
         return -1;
      }

      return -1;
   }

   @Override
   public final DistanceMap getStateListeners() {
      return this.stateListeners;
   }

   @Override
   public final WorldLookup getWorld() {
      // Once tryStartSession installs a resolver, all world reads (settings, clock, roster,
      // regions) switch to the resolver's current world.
      ActionResolver current = this.resolver;
      return current != null ? current.provider.current : this.holder.getState();
   }

   @Override
   public final SessionState2 getLocalPlayer() {
      // Read under lock because tryStartSession and hasUnassignedHuman write activeHuman under the
      // same lock.
      synchronized(this.lock) {
         return this.findState(this.activeHuman);
      }
   }

   /**
    * Prefers the resolver's player, then the joined player's nation found in the current world,
    * else null.
    */
   @Override
   public final PlayerState getCurrentPlayer() {
      ActionResolver current = this.resolver;
      if (current != null) {
         return current.provider.getPlayer();
      } else if (this.joinedPlayer != null) {
         WorldLookup world = this.getWorld();
         ViewProvider joined = this.joinedPlayer;
         return ((GameWorld)world).findNationById(((PlayerState)joined).entityRef);
      } else {
         return null;
      }
   }

   @Override
   public final TimingLimit getWorldSettings() {
      return ((GameWorld)this.getWorld()).settings.timing;
   }

   public final PlayMode getMode() {
      return PlayMode.LOCAL;
   }

   @Override
   public final TurnMarker getClock() {
      return ((GameWorld)this.getWorld()).clock;
   }

   public final boolean isSharedSession() {
      return false;
   }

   @Override
   public final TurnMarker getRoster() {
      return ((GameWorld)this.getWorld()).getCurrentEventOwner();
   }

   @Override
   public final ActionRecorder getRecorder() {
      ActionResolver current = this.resolver;
      return current != null ? current.state : null;
   }

   /**
    * Example: deadline 61000 at clock 56000 gives 5000; past the deadline the result is negative,
    * and with no session the deadline of 0 makes it negative too.
    */
   @Override
   public final long getRemainingTime() {
      return this.timeout != Long.MAX_VALUE && !this.getRoster().isOver() ? this.deadline - Clock.currentMillis() : Long.MAX_VALUE;
   }

   /**
    * Stored actors from a save take priority and are cleared from the holder; otherwise the first
    * account whose nation is alive, human and has no input yet is chosen. With a callback an
    * ImageWorkerTask is posted and nothing else is set here; without one, activeHuman, resolver
    * and deadline are set now. Returns whether a resolver was found on either path.
    */
   public final boolean tryStartSession(boolean reregister, StartCallback callback) {
      AccountSet accounts = this.holder;
      boolean hasActors;
      synchronized(accounts.lock) {
         hasActors = accounts.actors != null;
      }

      ActionResolver found = null;
      if (!hasActors) {
         for(int i = 0; i < this.holder.getAccountCount(); ++i) {
            MapTexture key = ((ThemeEntry)this.holder.accountStore.get(i)).node.key;
            PlayerState player = this.holder.getState().findNationByKey(key);
            if (player.alive && player.isHuman() && !this.holder.getState().inputs.hasNation(player)) {
               found = new ActionResolver(this.holder.getState(), new ContextStack(player), true, true, this.stateTable);
               break;
            }
         }
      } else {
         AccountSet source = this.holder;
         ContextStack actors;
         synchronized(source.lock) {
            actors = source.actors;
         }

         this.holder.setActors(null);
         found = new ActionResolver(this.holder.getState(), actors, true, true, this.stateTable);
      }

      if (found != null && reregister) {
         // Re-registers the state listeners over the current state's region count, only when a
         // session was found and reregister is set.
         this.stateListeners.init(this.tickListener, this.holder.getState().regions.size());
      }

      if (found != null) {
         if (callback != null) {
            ImageWorkerTask task = new ImageWorkerTask(this, found, callback, (byte)2);
            GameContext.getInstance().post(task);
         } else {
            synchronized(this.lock) {
               this.activeHuman = found.provider.getPlayer().civKey;
            }

            this.resolver = found;
            // Example: timeout 60000 at clock 1000 gives deadline 61000.
            this.deadline = Clock.currentMillis() + this.timeout;
         }
      } else {
         // No human can act, so the active human is cleared and the deadline is set to 0.
         synchronized(this.lock) {
            this.activeHuman = null;
         }

         this.deadline = 0L;
      }

      return found != null;
   }

   @Override
   public final SessionState2 findSession(MapTexture key) {
      return null;
   }

   /**
    * A null key gives null, a known AI key gives that difficulty's state, and any other key is
    * looked up in the account store.
    */
   @Override
   public final SessionState2 findState(MapTexture key) {
      if (key == null) {
         return null;
      } else if (AiDifficulty.isKnownKey(key)) {
         return AiDifficulty.findByKey(key).state;
      } else {
         ThemeEntry record = (ThemeEntry)((ProbingObjectMap)this.holder.accountStore.store).get(key);
         return record.node;
      }
   }

   /**
    * Also clears joinedPlayer. The first account with no nation becomes activeHuman and true is
    * returned; if there is none, activeHuman is cleared only with two or more accounts, so a lone
    * human stays active.
    */
   public final boolean hasUnassignedHuman() {
      this.joinedPlayer = null;
      AccountSet accounts = this.holder;

      for(int i = 0; i < accounts.getAccountCount(); ++i) {
         MapTexture key = ((ThemeEntry)accounts.accountStore.get(i)).node.key;
         if (accounts.getState().findNationByKey(key) == null) {
            synchronized(this.lock) {
               this.activeHuman = key;
            }

            return true;
         }
      }

      if (accounts.getAccountCount() >= 2) {
         synchronized(this.lock) {
            this.activeHuman = null;
         }
      }

      return false;
   }

   @Override
   public final void enterSpectator() {
      AppHelpers.logWarning("Error entering spectator mode: not supported for single player.");
   }

   @Override
   public final String describe() {
      return ((GameWorld)this.getWorld()).regions.ref.toString();
   }
}
