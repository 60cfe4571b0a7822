package unnamed;

public final class MarkOperation extends CachedLoader {
	public ExpiringCache cache;
	
	public final Provider valueProvider;
	/** The mark sender, as the data export lists the user's marks over the whole range. */
	public final TypedMessageSender items;
	public final Provider keyProvider;
	/**
	 * The tribute channel (keyProvider, "mark_tribute", whose replies are EntityHandle records) as
	 * the award panel lists a user's tributes over the whole range (EntityRowBinder kind 6).
	 */
	public final Provider requests;
	
	@Override
	public final String getName() { return "mark"; }
	
	public static final TypeKey MARK_TYPE = new TypeKey("mark");
	
	/**
	 * Returns cached entries at once; only misses go to the store, each at most once, and the
	 * found list is passed to the callback for merging.
	 */
	public final void lookupCached(ErrorCallback callback, LoBuffer requested) {
		IdentifiedObjectList found = new IdentifiedObjectList(requested.items.size);
		LoBuffer missing = null;
		
		for (long j = 0; j < requested.items.size; j++) {
			ScoreValue task = (ScoreValue) requested.get(j);
			FriendEntry result = (FriendEntry) cache.getValid(task);
			
			if (result != null) {
				found.add(result);
			} else {
				// The missing buffer is created lazily, so a full cache hit never allocates it.
				if (missing == null) missing = new LoBuffer(requested.items.size);
				if (!missing.items.contains(task)) missing.add(task);
			}
		}
		
		// When anything is missing the callback is deferred to the store reply instead of being
		// called here.
		if (missing != null) {
			TaskCallback7 taskCallback = new TaskCallback7(this, found, callback, (byte)7, false);
			store.send(taskCallback, missing, true);
		} else {
			callback.onResult(found);
		}
	}
	
	/**
	 * The profiles of the users (a Wrapped[] of record and norm, read as Pair[]), as the challenge
	 * rankings ask for the top entry and rating of each tier (CallbackTask2 kind 15 -> ResultDispatcher kind 6):
	 * the user's connection loads them.
	 */
	public final void request(Callback2 callback, LoBuffer ids) {
		this.self().onRequest(callback, ids);
	}

	@Override
	public final RenderSessionBase getSession() { return (ListWidget)connection; }
	
	public final TypedMessageSender store;
	
	/**
	 * Message layout: the opcode byte, then for texture and score a presence flag and, if present,
	 * a block with the id, then the long value.
	 */
	public final void sendMark(Callback4 callback, MapTexture texture, ScoreValue score, long value) {
		ListWidget listWidget = ((ListWidget)session);
		try {
			StreamWrapper writer = listWidget.openFlushWriter();
			writer.writeByte((byte)21);
			
			if (texture != null) {
				writer.writeBoolean(true);
				
				writer.beginBlock(1);
				TimeUuid.SERIALIZER.write(writer, (TimeUuid) texture.id);
				writer.endBlock();
			} else {
				writer.writeBoolean(false);
			}
			
			if (score != null) {
				writer.writeBoolean(true);
				
				writer.beginBlock(1);
				TimeUuid.SERIALIZER.write(writer, (TimeUuid) score.id);
				writer.endBlock();
			} else {
				writer.writeBoolean(false);
			}
			
			writer.writeLong(value);
			
			writer.send(new CallbackDispatcher2((TaskCallbackImpl)callback, (byte)14));
		} catch (Exception e) {
			callback.onError(e);
		}
	}
	
	public MarkOperation(Listener listener, ListWidget widget, TypedMessageSender store, Provider keyProvider, Provider valueProvider) {
		super(listener, widget);
		
		this.store = store;
		this.items = store;
		this.keyProvider = keyProvider;
		this.requests = keyProvider;
		this.valueProvider = valueProvider;
		// Cache capacity is 64 with the large cache setting (16 << 2) and 4 without it (1 << 2).
		this.cache = new ExpiringCache(((GameContext.getInstance().getConfig().useLargeCache() ? 16 : 1) << 2));
	}

	/**
	 * The owners of the victory records' players (SwitchCallback kind 25, answered in CallbackTask2 kind 15):
	 * records without a player need none; no code shows the request for the others, so it reports
	 * "Not implemented." to the callback. Request not shown.
	 */
	public final void loadAll(CallbackTask2 callback, ObjectList players) {
		if (players.size == 0) {
			callback.onResult(new IdentifiedObjectList(0));
			return;
		}
		callback.logError(new BitmapRuntimeException("Not implemented."));
	}
}
