package unnamed;

public final class WorldLoader {
	public final PurchaseRequester world;

	public final Settings3 settings;

	public final Object lock=new Object();

	public boolean loading=false;

	public TimeUuid activeTask=null;

	public final RingBuffer taskQueue=new RingBuffer(64, (byte)0);

	public long lastLoadTime=Long.MIN_VALUE;

	public final NodeSerializer listener;

	public boolean ready=false;

	public boolean closed=false;

	public long loadedAt=Long.MIN_VALUE;

	public long loadCount;

	public final Object timeLock=new Object();

	public WorldLoader(PurchaseRequester packet, Settings3 gamesettings, NodeSerializer listener) {
		world=packet;
		settings=gamesettings;
		this.listener=listener;
	}

	public final void loadWorld(UserInfoLoader callback, boolean isReconnect) {
		// The flag is checked and set under the lock, so only one load can be in progress; a
		// second call throws instead of queuing.
		synchronized(lock) {
			if(loading) {
				throw new BitmapRuntimeException("Already loading the world.");
			} else {
				loading=true;
				activeTask=null;
				taskQueue.clear();
			}
		}

		TaggedCallback task=new TaggedCallback((byte)2,this,callback,isReconnect);
		long t;
		final Object guard=timeLock;
		boolean expired;
		// 900000 ms = 15 minutes
		t=Clock.currentMillis()-900000L;
		// loadedAt is read under timeLock, a separate lock from the loading flag.
		synchronized(guard) {
			expired=loadedAt<t;
		}
		if(!expired) {
			task.execute();
			return;
		}

		// One-element arrays let the callback objects share and change these values.
		int[] loadCount = new int[1];
		Object loadLock = new Object();

		long[] startValue={GameContext.getInstance().getLong()};
		world.fetch(new SyncTaskCallback(this, startValue, task, loadLock, loadCount, (byte)0));
	}

	/** The name under which the map setup starts the first load: the same as loadWorld. */
	public final void load(UserInfoLoader callback, boolean isReconnect) {
		loadWorld(callback, isReconnect);
	}

	/**
	 * The local clock moved by the offset that the last time sync stored in loadCount (server time
	 * minus local time).
	 */
	public final long getServerTime() {
		synchronized(timeLock) {
			return Clock.currentMillis()+loadCount;
		}
	}

	/**
	 * The next alter of the game that came in; null when none came in, which ends the game
	 * session's poll loop (GameSession.processStatus). The alters wait in taskQueue, oldest first, and are handed out only once the world is loaded
	 * (loading cleared and the loaded world's task id in activeTask): those that came in while it
	 * loaded are flushed with the load, as the loaded world holds them. A closed loader hands out
	 * nothing. The queue is read under lock, the lock its fillers hold. The session polls on each
	 * frame (DirectorBase.update), so the poll does not wait for an alter: the next frame looks
	 * again. The channel flag is the session's own (useAltChannel), as loadWorld and
	 * loadFromSource take it; the queue is the same for both channels.
	 */
	public final Object pollTaskQueue(long waitMillis, boolean altChannel) {
		synchronized(lock) {
			if(closed || loading || activeTask==null || taskQueue.count==0) {
				return null;
			}
			Object alter=taskQueue.getObject(0);
			taskQueue.removeFirst();
			return alter;
		}
	}

	public final void loadFromSource(LoadScreen loadscreen, Progress progress, boolean isReconnect) {
		int[] loadCount = new int[1];
		Object loadLock = new Object();

		PurchaseRequester world = this.world;
		RequestSender sender = world.parent.lobby.requestSender;
		WorldLoadTask loadTask = new WorldLoadTask(this, loadscreen, loadLock, loadCount, progress, isReconnect);
		// The payload comes from the world's config value and its state at send time.
		sender.sendWithPayload(loadTask, this.listener, world.config.value, world.currentState(), progress, isReconnect);
	}
}
