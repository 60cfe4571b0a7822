package unnamed;

/**
 * Common base of many small callback classes (toggle and field listeners, colour filters and
 * mappers), each serving only the hooks that its callers use; a hook that a subclass does not
 * serve throws. Also holds shared helpers: context combining, identity text and quiet closing,
 * and the global audio and text-direction settings.
 */
public abstract class DrawableFactory {
	/**
	 * The state of an active job that has no completion handlers.
	 */
	public static final EmptyState EMPTY = new EmptyState(true);

	/**
	 * Marks that no thread-context value was saved.
	 */
	public static final MarkerSymbol UNDEFINED = new MarkerSymbol("UNDEFINED");

	/**
	 * Held in a FutureState slot while a party has it locked.
	 */
	public static final MarkerSymbol defaultLock = new MarkerSymbol("LOCKED");

	public static boolean audioEnabled;
	public static boolean audioPaused;
	public static TextDirection bidiInput;

	/** Where the pointer last went down or up (in screen pixels) and whether it is down now. */
	public static int pointerX, pointerY;
	public static boolean pointerDown;

	public void execute() {
		throw unsupported("execute");
	}

	public void run() {
		throw unsupported("run");
	}

	public void perform() {
		throw unsupported("perform");
	}

	public void play() {
		throw unsupported("play");
	}

	public void refreshTile() {
		throw unsupported("refreshTile");
	}

	public int map(int value) {
		throw unsupported("map");
	}

	public int transform(int argb) {
		throw unsupported("transform");
	}

	public int filterSample(int argb) {
		throw unsupported("filterSample");
	}

	public int filterPixel(int pixel) {
		throw unsupported("filterPixel");
	}

	private UnsupportedOperationException unsupported(String hook) {
		return new UnsupportedOperationException(getClass().getName() + " does not serve " + hook);
	}

	/**
	 * Adds every element of other to context; an element of other replaces one of context under
	 * the same key.
	 */
	public static CoroutineContextLike combine(CoroutineContextLike context, CoroutineContextLike other) {
		if (other == GameSymbol.INSTANCE) {
			return context;
		}
		return other.fold(context, (acc, item) -> {
			CoroutineElement element = (CoroutineElement) item;
			CoroutineContextLike removed = ((CoroutineContextLike) acc).minusKey(element.getKey());
			return removed == GameSymbol.INSTANCE ? element : new CombinedContext(removed, element);
		});
	}

	/**
	 * Resumes the continuation with the result (a value, or a Failure) on the calling thread.
	 */
	public static void resumeCancellable(Object result, Continuation continuation) {
		continuation.resumeWith(result);
	}

	public static void resumeWithResult(Object result, Continuation continuation) {
		resumeCancellable(result, continuation);
	}

	/**
	 * Sets the thread-local values that the context's elements carry and returns what must be
	 * given back to restoreThreadContext. No element kind of this program carries a thread-local
	 * value, so nothing is set and UNDEFINED, "nothing saved", is returned.
	 */
	public static Object updateThreadContext(CoroutineContextLike context, Object countOrElement) {
		return UNDEFINED;
	}

	/**
	 * Gives back the thread-local values saved by updateThreadContext; UNDEFINED means that none
	 * were saved.
	 */
	public static void restoreThreadContext(CoroutineContextLike context, Object oldState) {
		if (oldState != UNDEFINED) {
			throw new IllegalStateException("Unknown thread-context state: " + oldState);
		}
	}

	/**
	 * Turns pixels read back from the GL framebuffer (R, G, B, A) into the A, R, G, B order of
	 * the bitmaps, in place.
	 */
	public static void recycle(byte[] pixels) {
		GlResources.rgbaToArgb(pixels);
	}

	/**
	 * Reads a theme entry's session node, written by writeNode.
	 */
	public static SessionState2 readNode(TagAwareReader reader) {
		return (SessionState2) SessionState2.FACTORY.readObject(reader);
	}

	public static void writeNode(TaggedWriter writer, SessionState2 node) {
		SessionState2.FACTORY.writeObject(writer, node);
	}

	/**
	 * The identity hash of the object in hex, as used in debug text.
	 */
	public static String addressOf(Object value) {
		return Integer.toHexString(System.identityHashCode(value));
	}

	public static String identityHash(Object value) {
		return addressOf(value);
	}

	public static String describeIdentity(Object value) {
		return addressOf(value);
	}

	public static void addSuppressed(Throwable target, Throwable suppressed) {
		target.addSuppressed(suppressed);
	}

	/**
	 * Closes a writer that may be null or half open; a failure while closing is dropped, so the
	 * error that led here is the one reported.
	 */
	public static void close(BinaryWriter writer) {
		if (writer != null) {
			try {
				writer.close();
			} catch (RuntimeException ignored) {
			}
		}
	}

	/**
	 * Records the pointer's position and state as the input handler gets a touch down (down true)
	 * or up (down false), before the input mode is switched.
	 */
	public static void trackPointer(int x, int y, boolean down) {
		pointerX = x;
		pointerY = y;
		pointerDown = down;
	}

	/**
	 * The film that a theme's "movie" tag describes over the frame's texture, in the form the
	 * image format guide gives:
	 * <pre>
	 * movie {r}x [: {t0}-{t1} ({xs},{ys})=>({xt},{yt}) {ws}x{hs}[=>{wt}x{ht}] [{argb} [{sat} [0x{opt}]]] ]* : end@{te}
	 * </pre>
	 * {r} repetitions ('x' for endless), per frame its time span [t0, t1) in ms, source point,
	 * target point, source size, target size (the source size if not given), tint (ARGB hex),
	 * saturation (hex 00-ff) and option bits (hex); {te} the length of the film in ms. Each frame
	 * becomes a TintedSprite (start, duration, target, source, tint, saturation, bits); the film
	 * is as large as its frames' targets reach.
	 */
	public static TileLayer createAnimation(Canvas2 frame, String tag) {
		String[] parts = tag.split(":");
		String[] head = parts[0].trim().split("\\s+");
		String count = head[1].substring(0, head[1].length() - 1);
		int repeatCount = count.isEmpty() || count.equals("x") ? Integer.MAX_VALUE : Integer.parseInt(count);
		ObjectList sprites = new ObjectList(parts.length, 0);
		int width = 0;
		int height = 0;
		for (int i = 1; i < parts.length - 1; i++) {
			String[] fields = parts[i].trim().split("\\s+");
			String[] span = fields[0].split("-");
			int start = Integer.parseInt(span[0]);
			int end = Integer.parseInt(span[1]);
			String[] points = fields[1].split("=>");
			String[] source = points[0].substring(1, points[0].length() - 1).split(",");
			String[] target = points[1].substring(1, points[1].length() - 1).split(",");
			String[] sizes = fields[2].split("=>");
			String[] sourceSize = sizes[0].split("x");
			String[] targetSize = (sizes.length > 1 ? sizes[1] : sizes[0]).split("x");
			int argb = fields.length > 3 ? GameUtils.parseHexArgb(fields[3].length(), fields[3]) : -1;
			byte saturation = fields.length > 4 ? (byte) GameUtils.parseHexArgb(fields[4].length(), fields[4]) : (byte) -1;
			byte options = fields.length > 5 ? (byte) GameUtils.parseHexArgb(fields[5].length(), fields[5]) : (byte) 0;
			TintedSprite sprite = new TintedSprite(start, end - start, Integer.parseInt(target[0]), Integer.parseInt(target[1]),
					Integer.parseInt(targetSize[0]), Integer.parseInt(targetSize[1]), Integer.parseInt(source[0]),
					Integer.parseInt(source[1]), Integer.parseInt(sourceSize[0]), Integer.parseInt(sourceSize[1]), argb,
					saturation, options);
			width = Math.max(width, sprite.left + sprite.width);
			height = Math.max(height, sprite.top + sprite.height);
			sprites.add(sprite);
		}
		String last = parts[parts.length - 1].trim();
		int length = Integer.parseInt(last.substring(last.indexOf('@') + 1).trim());
		TileLayer film = new TileLayer((Texture) frame, width, height, repeatCount, 0, 0, sprites.size);
		for (int i = 0; i < sprites.size; i++) {
			film.addFrame((TintedSprite) sprites.get(i));
		}
		film.setLoop(length);
		return film;
	}

	/**
	 * The game-over hook of a finished game (SinglePlayerGame.refreshSession once the event is over,
	 * GameSession once the roster is over): counts the finished game and the player's place in the
	 * statistics that the award list defines (TaskCallbackImpl: games finished, finished in 1., 2.
	 * and 3. place, first game won, ten games won). The place is the player's rank in the game's
	 * ledger, as GameSession grants the first multiplayer victory on rank 1. Plainest: the award
	 * texts give the rules; the other awards are granted where their events happen.
	 */
	public static void onGameOver(GameWorld world, PlayerState player) {
		StatisticsBase stats = (StatisticsBase) ClientState.session.executorProvider;
		if (stats == null) {
			return;
		}
		stats.addCount(AchievementIds.localGamesEnded, 1L);
		// A tutorial's game (the play screen's account is the tutorial's key) is finished: its
		// completion is stored and the tutorials' award given.
		StateBase screen = ClientState.application.currentScreen();
		LookupService tutorials = (LookupService) ClientState.session.ioProvider;
		int tutorial = screen instanceof StatePlay ? tutorials.indexOf(((StatePlay) screen).account) : -1;
		if (tutorial >= 0) {
			GameSettings.getSession().markTutorialDone(tutorial);
			stats.unlock(tutorials.completionAward);
		}
		SlotState result = CashLedger.create(world.listener).findByKey(player);
		if (result == null) {
			return;
		}
		switch (result.count) {
			case 1:
				stats.addCount(AchievementIds.localGameRank1, 1L);
				stats.increment(AchievementIds.localVictories01);
				// A win is a first place, so the first-place count is the number of games won.
				if (stats.counters.getProgress(AchievementIds.localGameRank1) >= 10L) {
					stats.increment(AchievementIds.localVictories10);
				}
				break;
			case 2:
				stats.addCount(AchievementIds.localGameRank2, 1L);
				break;
			case 3:
				stats.addCount(AchievementIds.localGameRank3, 1L);
				break;
			default:
				break;
		}
	}

	/** The helpers of CellKey under the names callers here use; each call forwards unchanged. */
	public static String encode(CellKey key) {
		return CellKey.encode(key);
	}
}
