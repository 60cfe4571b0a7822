package unnamed;

/**
 * Caches one info component per listener key and a small cache of loaded games, both reset when
 * the listener's current key changes.
 */
public final class LairGameLinks extends CachedLoader {

	public static final TypeKey TYPE = new TypeKey("lair");

	public final TypedMessageSender sender;

	/** The room sheet sender, as the data export lists the rooms over the whole range. */
	public final TypedMessageSender items;

	/**
	 * The room sheet sender, as the lobby loaders subscribe to the whole room list; each reply
	 * refreshes the records of the rooms cached here (TaskCallback kind 21).
	 */
	public final TypedMessageSender loader;

	public final WallConnection service;

	public final WorldDigestFormatter digestFormatter;

	public Component info;

	public MapTexture infoKey;

	public long infoTime;

	public ExpiringCache gameCache;

	public MapTexture cacheKey;

	public final Object lock = new Object();

	/**
	 * Info starts empty with time Long.MIN_VALUE, so the first poll or request always fetches.
	 */
	public LairGameLinks(Listener listener, DecoratedPanelItem item, TypedMessageSender sender, WallConnection service, WorldDigestFormatter digestFormatter) {
		super(listener, item);

		this.sender = sender;
		this.items = sender;
		this.loader = sender;
		this.service = service;
		this.digestFormatter = digestFormatter;

		new ProbingObjectMap(32);

		listener.current();
		this.info = null;
		this.infoKey = listener.current();
		this.infoTime = Long.MIN_VALUE;

		// Extended config gives 8 slots, otherwise 1; the cache gets twice that, so 16 or 2
		// entries.
		int slots = GameContext.getInstance().getConfig().isExtended() ? 8 : 1;
		this.gameCache = new ExpiringCache(slots << 1);
		this.cacheKey = null;
	}

	@Override
	public final RenderSessionBase getItem() {
		return (DecoratedPanelItem)this.item;
	}

	@Override
	public final String getName() {
		return "lair";
	}

	/**
	 * Returns null whenever the key changed since the last call, and clears the cache then, so a
	 * game loaded under one key is never served under another.
	 */
	public final PlayRoomController getCachedGame(Attr id) {
		MapTexture lastKey = this.cacheKey;
		MapTexture currentKey = this.listener.current();
		Object monitor = this.lock;
		// The key compare happens outside the lock, so two threads may both clear; clearing twice
		// is harmless.
		if(lastKey != currentKey) {
			// the cache belongs to another key, so drop it
			synchronized(monitor) {
				ExpiringCache cache = this.gameCache;
				if(cache != null) {
					cache.clear();
				}

				this.cacheKey = this.listener.current();
			}
			return null;
		} else {
			synchronized(monitor) {
				ExpiringCache cache = this.gameCache;
				return cache == null?null:(PlayRoomController)cache.get(id);
			}
		}
	}

	/** The cached room of a room record's id (a room key), as the room batch loads check it first. */
	public final PlayRoomController getCached(ComparableValueBox id) {
		return this.getCachedGame((Attr) id);
	}

	/**
	 * Must run on the render thread. Keeps the info if the current key equals the stored one,
	 * otherwise drops it and marks it stale.
	 */
	public final void syncKey() {
		Dialogs.checkRenderThread();
		// A null current key always resets, even if infoKey is also null.
		if(this.current() != null) {
			if(this.current().equals(this.infoKey)) {
				return;
			}
		}

		this.info = null;
		this.infoKey = this.current();
		this.infoTime = Long.MIN_VALUE;
	}

	/**
	 * Reuses the stored info only if it is at most 180000 ms (three minutes) old; otherwise
	 * requests it again.
	 */
	public final void fetchInfo(BaseTask task, Component target) {
		if(this.info != null) {
			if(this.infoTime >= BaseClock.currentMillis() - 180000L) {
				target.update(this.info);
				task.run();
				return;
			}
		}

		this.requestInfo(new TaskCallback(target, task, (byte)18), this.listener.current());
	}

	/** fetchInfo under the name the live games updater hands its list on by (DispatchCallback kind 11). */
	public final void submit(BaseTask task, Component target) {
		this.fetchInfo(task, target);
	}

	/**
	 * Layer ordinals 0, 1 and 2 poll every 30, 90 and 420 seconds; with no info yet the interval
	 * is 30 s regardless of layer.
	 */
	public final Component poll(ColorRole layer) {
		this.syncKey();
		if(this.isActive()) {
			long interval;
			if(this.info != null) {
				// the polling interval depends on the layer
				int seconds = 0;
				switch(layer.ordinal()) {
				case 0:
					seconds = 30;
					break;
				case 1:
					seconds = 90;
					break;
				case 2:
					seconds = 420;
					break;
				default:
					ErrorReporter.throwWithMessage(layer, "Polling not implemented: ");
					return null;
				}

				// For example 420 seconds gives 420000 ms; the product stays within int range for
				// these values.
				interval = seconds * 1000;
			} else {
				interval = 30000L;
			}

			// Setting infoTime to Long.MAX_VALUE marks a request in flight, so later polls skip
			// until the result resets it.
			if(BaseClock.currentMillis() - interval >= this.infoTime) {
				this.infoTime = Long.MAX_VALUE;
				this.requestInfo(new CallbackDispatcher(this, (byte)3), this.listener.current());
			}
		}

		return this.info;
	}

	/** The same poll, under the name that the tournament and navigation checks call it. */
	public final Component findByRole(ColorRole role) {
		return this.poll(role);
	}

	/** The same poll, under the name that a room's game handle and purchase requester ask it by. */
	public final Component controllerFor(ColorRole role) {
		return this.poll(role);
	}

	/** The same poll, under the name that the tile filter reads the games list by. */
	public final Component pollGame(ColorRole role) {
		return this.poll(role);
	}

	/** The same poll, under the name that the tournament popup action reads the top games list by. */
	public final Component getTop(ColorRole role) {
		return this.poll(role);
	}

	/**
	 * A key other than the current one is fetched directly and leaves the stored info alone.
	 */
	public final void requestInfo(ErrorCallback callback, MapTexture key) {
		this.syncKey();
		if(!GameUtils.objectsEqual(key, this.current())) {
			GameUtil.startTask(callback, this, GroupAccess.JOINED, LiveMode.PRIMARY, LiveMode.SECONDARY, key);
		} else {
			if(this.info != null) {
				long time = this.infoTime;
				// MIN_VALUE means no data and MAX_VALUE means a request is in flight; neither
				// counts as fresh. Only info under 20 s old is returned at once.
				if(time != Long.MIN_VALUE && time != Long.MAX_VALUE && time >= BaseClock.currentMillis() - 20000L) {
					callback.onResult(this.info);
					return;
				}
			}

			this.infoTime = Long.MAX_VALUE;
			GameUtil.startTask(new SwitchCallback(this, callback, (byte)3), this, GroupAccess.JOINED, LiveMode.PRIMARY, LiveMode.SECONDARY, this.current());
		}
	}

	/** The key a game list starts from when none is chosen: the current one, as requestInfo fetches by it. */
	public final MapTexture defaultValue() {
		return this.current();
	}

	/** Opens a game link, as openGameLink. */
	public final void openGame(Callback2 callback, String link) {
		openGameLink(callback, link);
	}

	/** Opens a play link, as openPlayLink. */
	public final void openPlay(Callback2 callback, String link) {
		openPlayLink(callback, link);
	}

	public final void openGameLink(Callback2 callback, String link) {
		if(link != null) {
			if(link.startsWith("game://")) {
				try {
					// comma separated ids after the scheme
					String[] parts = link.substring(7).split(",");
					Attr gameId = new Attr(new TimeUuid(parts[0]));
					PlayKey trackKey = new PlayKey(new TimeUuid(parts[1]));
					GameLink gameLink = new GameLink(new TimeUuid(parts[2]));
					this.loadGame(new TaskCallback7(callback, gameLink, trackKey, (byte)5), gameId);
					return;
				} catch (Exception e) {
					callback.onError(new RatingException(e, "Error parsing game-link.", null));
					return;
				}
			}
		}

		callback.onError(new RatingException("Wrong protocol (game:// expected).", null));
	}

	public final void openPlayLink(Callback2 callback, String link) {
		if(link != null) {
			if(link.startsWith("play://")) {
				try {
					String[] parts = link.substring(7).split(",");
					Attr gameId = new Attr(new TimeUuid(parts[0]));
					PlayKey trackKey = new PlayKey(new TimeUuid(parts[1]));
					this.loadGame(new TaskCallback(callback, trackKey, (byte)20), gameId);
					return;
				} catch (Exception e) {
					callback.onError(new RatingException(e, "Error parsing play-link.", null));
					return;
				}
			}

			if(link.startsWith("game://")) {
				try {
					String[] parts = link.substring(7).split(",");
					Attr gameId = new Attr(new TimeUuid(parts[0]));
					PlayKey trackKey = new PlayKey(new TimeUuid(parts[1]));
					this.loadGame(new TaskCallback(callback, trackKey, (byte)20), gameId);
					return;
				} catch (Exception e) {
					callback.onError(new RatingException(e, "Error parsing play-link.", null));
					return;
				}
			}
		}

		callback.onError(new RatingException("Wrong protocol (play:// expected).", null));
	}

	/**
	 * Answers from the cache when it can, otherwise sends a request for the game id.
	 */
	public final void loadGame(ErrorCallback callback, Attr gameId) {
		PlayRoomController game = this.getCachedGame(gameId);
		if(game != null) {
			callback.onResult(game);
		} else {
			ForwardingCallback forwarding = new ForwardingCallback(this, callback, (byte)1);
			CallbackTask2 callbackTask = new CallbackTask2((byte)8, forwarding, this, false);
			TaskCallback request = new TaskCallback((byte)17, this, callbackTask, false);
			this.sender.send(request, gameId, false);
		}
	}
}
