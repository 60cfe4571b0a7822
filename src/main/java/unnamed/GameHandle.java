package unnamed;

/**
 * Client view of one game record that builds and sends requests for it over the host's
 * connections.
 */
public final class GameHandle<W, S, A, B> implements Drawable2, PendingQueue {
    public final PlayRoomController host;
    public ProgressTracker2 state;
    public long lastFetch;
    public final Object lock;
    public boolean loaded;
    public boolean premium;
    public ObjectList pendingRequests;
    /** The record's owner, whose pending state the lobby panel offers Start and View by (GameLobbyPanel). */
    public RecordOwner owner = new RecordOwner();
    /** The lobby the game is joined from, whose selected entry the join request names (MultiActionCallback kind 20). */
    public final Lobby lobby = new Lobby();

    public final Lobby lobby() {
        return this.lobby;
    }

    public GameHandle(PlayRoomController host, ProgressTracker2 state) {
        this.lock = new Object();
        this.host = host;
        this.state = state;
        this.game = new Game(state.key);
        // The game's room and key, as the game's links open it (SwitchCallback kind 17).
        state.address = new GameAddress(host.roomInfo.key, state.key);
        this.loaded = false;
        this.lastFetch = Long.MIN_VALUE;
        this.premium = false;
        // The game's world requests go out over the room's "game" service session.
        this.lobby.requestSender = host.requestSender;

        // Polls the lair's games list at the deep background rate and looks the room up in it, once the list is there.
        Component audio = host.audio.controllerFor(ColorRole.BG_DEEP);

        if (audio != null) {
            audio.find(host.roomInfo.key);
        }
    }

	@Override
	public final boolean isFinished() {
		return host.isFinished();
	}



	public final Listener getUser() {
    	
		CachedLoader host = this.host;
    	
    	return host != null ? host.listener : null;
	}

	/** The user of the host, as the game info and options sections check access with it. */
	public final Listener getListener() {
		return this.getUser();
	}

	@Override
	public final boolean isConnected() {
		return host.isConnected();
	}	
	
	public final void sendCommand(TaskRunner2 callback, String command, String arg, ImageResource converter, int code, String payload) {
    	var reply = new LoadCallback4(this, command, arg, converter, code, payload, callback);
    	ComparableValueBox selectedInstanceId = this.state.key;
    	RenderSessionBase connection = (ChildBinding) host.connection;
    	// Throws NullPointerException here, before the try, when no connection is set.
    	connection.getClass();

    	try {
    		var writer = connection.openMessage();
    		// Wire layout: opcode 15, optional key block, command, arg, region, code, payload.
    		// Readers expect this exact order.
    		writer.writeByte2((byte) 15);

    		// A present-flag boolean comes before the key; the key itself is written inside a
    		// block.
    		if (selectedInstanceId != null) {
    			writer.writeBoolean(true);
    			writer.beginBlock(1);
    			var enc = AiSetting.CODEC;
    			enc.write(writer, (AiSetting) selectedInstanceId.value);
    			writer.endBlock();
    		} else {
    			writer.writeBoolean(false);
    		}
    		writer.writeString(command);
    		writer.writeString(arg);
    		ImageResource.CODEC.write(writer, converter);
    		writer.writeInt(code);
    		writer.writeString(payload);
    		writer.send(new ReplyDispatcher(reply, (byte) 11));
    	} catch (Exception ex) {
    		// Write or send failures go to the reply callback instead of propagating.
    		reply.onError(ex);
    	}
	}

	public final LabelFormatter createSummary() {
		Attr room = this.host.getRoomKey();
		ProgressTracker2 state = this.state;
		PlayKey key = state.key;
		String title = state.formatTitle(null);
		ProgressTracker2 current = this.state;
		return LabelFormatter.create(room, key, null, title, current.state.validator, current.config, current.clock,
				current.status.isOpen() ? 0L : Long.MAX_VALUE, this.state.lastTick);
	}

	/**
	 * The advert of the game that a broadcast posts (ActionTask4 kind 4) when no purchase requester
	 * stands for it: built as createSummary builds the summary, with the room's key and the game's
	 * play key.
	 */
	public final LabelFormatter recipient() {
		return LabelFormatter.create(host.getRoomKey(), state.playKey, null, state.formatTitle(null),
				state.state.validator, state.config, state.clock,
				state.status.isOpen() ? 0L : Long.MAX_VALUE, state.lastTick);
	}

	/**
	 * Loads the game's match: the room's game of this play (requestMatchState); the callback gets a
	 * purchase requester for the one game that comes back (SwitchCallback kind 12), or the error.
	 */
	public final void load(ErrorCallback callback) {
		requestMatchState(callback);
	}

	/**
	 * A game opened from a games list waits here for its match (MapSetupTask's source): the launch
	 * gets the match's purchase requester once it is loaded, as load hands it on.
	 */
	@Override
	public final void enqueue(ErrorCallback launch) {
		load(launch);
	}

    public final void sendSnapshot(ErrorCallback handler) {
    	ComparableValueBox selectedInstanceId = state.key;
    	var session = this.host.gameSession;
    	session.getClass();

    	try {
    		var writer = session.openMessage();
    		writer.writeByte2((byte) 1);
    		// Writes the full range from 0 to Long.MAX_VALUE.
    		writer.writeLong(0L);
    		writer.writeLong(Long.MAX_VALUE);

    		if (selectedInstanceId != null) {
    			writer.writeBoolean(true);
    			writer.beginBlock(1);
    			var enc = AiSetting.CODEC;
    			enc.write(writer, (AiSetting) selectedInstanceId.value);
    			writer.endBlock();
    		} else {
    			writer.writeBoolean(false);
    		}
    		writer.writeBoolean(false);
    		writer.send(new TaggedHolder((byte) 7, session, handler, false));
    	} catch (Exception ex) {
    		handler.onError(ex);
    	}
	}

    /** The handle's own key (the play key of its record), as the game panel tells its own entry from others. */
    public final PlayKey selfKey() {
        return this.state.key;
    }

    /**
     * The game's enrolment records (play/enrol, the same request as sendSnapshot), as the rating
     * list of a game without a requester reads its users from them (RatingUpdater).
     */
    public final void requestRecords(ErrorCallback callback) {
        sendSnapshot(callback);
    }

    /**
     * Available only while lastTick is below the config limit and the config is enabled, and only
     * for open games or live games of match type.
     */
    public final boolean isAvailable() {
        boolean open = this.state.status.isOpen();
        var state = this.state;
        
        if (open) {
        	var p = state.config;
        	p.getClass();
        	return state.lastTick < p.limit && p.enabled;
        }
        
        if (state.status.phase == LifecyclePhase2.LIVE && state.config.getType().isMatch()) {
            var current = this.state;
            var p = current.config;
            p.getClass();
            return current.lastTick < p.limit && p.enabled;
        }
        
        return false;
    }

    public final MapTexture getPlayer() {
        return host.getPlayer();
    }

    @Override
    public final StorePlatform getTimer() {
        return host.getTimer();
    }

	public final boolean isRegistered() {
		PlayKey key = state.key;
		var p = host;
		// Returns whether the host has a record for this game's key.
		p.ensureLoaded();
		p.ensureLoaded();
		
		return (ItemRecord) p.records.get(key) != null;
	}

	/**
	 * The start-game request (GameSession.startGame): opcode 5 with the game's key; once accepted the
	 * record is refreshed and the listener (a LoadScreen, as SwitchableTask kind 11 casts it) completes.
	 */
	public final void sendMessage(LoadScreen listener) {
		var request = new SwitchableTask((byte) 11, this, listener, false);
		ComparableValueBox selectedInstanceId = this.state.key;
		RenderSessionBase connection = (ChildBinding) host.connection;
		connection.getClass();

		try {
			var writer = connection.openMessage();
			writer.writeByte2((byte) 5);

			if (selectedInstanceId != null) {
				writer.writeBoolean(true);
				writer.beginBlock(1);
				var enc = AiSetting.CODEC;
				enc.write(writer, (AiSetting) selectedInstanceId.value);
				writer.endBlock();
			} else {
				writer.writeBoolean(false);
			}
			writer.send(new ReplyDispatcher(request, (byte) 13));
		} catch (Exception ex) {
			request.onError(ex);
		}
	}

	public final void requestRefresh(Callback4 listener) {
		boolean startDelivery;

		synchronized (lock) {
			ObjectList requests = this.pendingRequests;

			// Requests made while one is in flight join the same list; only the first submits to
			// the scheduler.
			if (requests == null) {
				requests = new ObjectList(2, 0);
				startDelivery = true;
			} else {
				startDelivery = false;
			}

			requests.add(listener);
			this.pendingRequests = requests;
		}

		if (startDelivery) {
			var host = this.host;
			var dispatcher = new CallbackDispatcher(this, (byte) 9);
			PlayKey key = state.key;
			host.scheduler.submit(dispatcher, key, false);
		}
	}

	/**
	 * Queues a refresh of the game record after a state request was accepted (SwitchableTask
	 * kind 11): the listener completes once the refreshed record is in, as with requestRefresh.
	 */
	public final void queueUpdate(Callback4 listener) {
		requestRefresh(listener);
	}

	/**
	 * Refreshes the game record for a purchase requester once its config is in (CallbackDispatcher
	 * kind 0): the listener (TaskCallback10 kind 4) drains the requester's queue when the
	 * refreshed record is in or the refresh failed, as with requestRefresh.
	 */
	public final void schedule(Callback4 listener) {
		requestRefresh(listener);
	}

	public final void refreshIfStale(boolean forceRefresh) {
		Dialogs.checkRenderThread();
		boolean triggerRequest;

		synchronized (lock) {
			ObjectList requests = this.pendingRequests;
			// Stale means older than 10 s, or 120 s when forced, plus 60 s more for premium. A
			// request already pending blocks a new one.
			triggerRequest = requests == null &&
					lastFetch < BaseClock.currentMillis() - (forceRefresh ? 120000L : 10000L) - (premium ? 60000L : 0L);
		}

		if (triggerRequest) {
			requestRefresh(Callback4.INSTANCE);
		}
	}

	/** The match state request, as a discovery step asks a game handle for its match info. */
	public final void requestMatchInfo(TaggedCallback2 handler) {
		requestMatchState(handler);
	}

	public final void requestMatchState(ErrorCallback handler) {
		// Games that are not of match type fail at once through the handler without sending
		// anything.
		if (state.config.getType().isMatch()) {
			Callback2 callback = new SwitchCallback(this, handler, (byte) 12);
			ComparableValueBox selectedInstanceId = state.key;
			var session = this.host.matchSession;
			session.getClass();

			try {
				var writer = session.openMessage();
				writer.writeByte2((byte) 1);
				writer.writeLong(0L);
				writer.writeLong(Long.MAX_VALUE);

				if (selectedInstanceId != null) {
					writer.writeBoolean(true);
					writer.beginBlock(1);
					var enc = AiSetting.CODEC;
					enc.write(writer, (AiSetting) selectedInstanceId.value);
					writer.endBlock();
				} else {
					writer.writeBoolean(false);
				}
				writer.writeBoolean(false);
				writer.send(new DiscoveryCashierAdapter(session, callback, (byte) 16));
			} catch (Exception ex) {
				callback.onError(ex);
			}
			return;
		}

		handler.onError(new LocalizedException2("GameNotOfTypeMatchETC[i18n]: Game not of type match.", null));
	}

	public final TimedFetchTask getFetchTask() {
		PlayKey key = state.key;
		return this.host.fetchTasks.get(key);
	}

	/** The game's fetch task, as the competition data list is opened on it. */
	public final TimedFetchTask createFetchTask() {
		return this.getFetchTask();
	}

	/** The user whose rights the game screens check (AccessRules.isAdmin). */
	public final Listener getRole() {
		return this.getUser();
	}

	@Override
	public final SyncTime getStatus() {
		return host.getStatus();
	}
	

	// What the session knows is what the room's session knows.

	@Override
	public final boolean isLive() {
		return host.isLive();
	}

	@Override
	public final boolean isReady() {
		return host.isReady();
	}

	@Override
	public final boolean isConnecting() {
		return host.isConnecting();
	}

	@Override
	public final boolean isClosing() {
		return host.isClosing();
	}

	@Override
	public final MapTexture getRecord() {
		return host.getRecord();
	}

	@Override
	public final SocialContact getProfile() {
		return host.getProfile();
	}

	@Override
	public final StorePlatform getDescriptor() {
		return host.getDescriptor();
	}

	@Override
	public final ServiceLocation getLocation() {
		return host.getLocation();
	}

	@Override
	public final SecretKey getKey() {
		return host.getKey();
	}

	@Override
	public final SecretKey getKeyInfo() {
		return host.getKeyInfo();
	}

	/**
	 * The game's info block that the sync section shows (ActionSync, through LayoutBase.create):
	 * the texts the game setup panel already shows for a game (MultiplayerSetupScreen.showGame ->
	 * GameSetupPanel.updateFromGame): its name for the current user as the heading, the line of its
	 * settings (the panel's title line) and its description. Plainest: no other layout is shown.
	 */
	public final Document buildGameInfo() {
		ProgressTracker2 details = this.state;
		// no value shown: plainest (4, as the other small documents reserve)
		Document document = Document.create(4, LabelFormatter.dictionary.translate(details.describe(host.current())));
		document.appendParagraph(LabelFormatter.formatFor(details.config, details.state.requirements, details.clock, false));
		if (details.tooltip != null) {
			document.appendParagraph(LabelFormatter.dictionary.translate(details.tooltip));
		}
		return document;
	}

	/** The game of this handle (UiActionTask reads its key and lists). */
	public Game game;
	/** The game's info: name, type, access and owner (UiActionTask). */
	public GameInfo info;
}
