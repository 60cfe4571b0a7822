package unnamed;

/**
 * Request sender for the pool service; each request writes an opcode, optional keys as flag, count
 * and value, and a response tag.
 */
public final class PoolModel extends CachedLoader
{
	public static final TypeKey POOL_ID = new TypeKey("pool");
	public final Provider handler;
	public final TypedMessageSender session;
	public final TypedMessageSender listener;
	public final TypedMessageSender callback;
	public final ChatChannel executor;

	/** The pool's chat channel, as the matchmaking screen opens its meetup chat on it. */
	public final ChatChannel chatChannel;
	/**
	 * The senders under the names the data export reads them by: the sheet provider lists the pool
	 * items, the event sender the history.
	 */
	public final ConnectionManager items, history;
	/**
	 * The senders under the names the pool screens subscribe by: events the event feed (the
	 * calendar), updates the setup feed (the item types both screens list), changes the space
	 * feed (the grid entries of the add-game screen).
	 */
	public final TypedMessageSender events, updates, changes;
	public final AnalysisController helper;
	public final SessionState query;
	/**
	 * The login the pool queries are made for (the owner), as the auto-setup planner reads it: its
	 * user is the planner's origin and its clan the destination (AutoSetupCallback).
	 */
	public final Listener game;

	public PoolModel(Listener peerRef, MapKeyRange connection, Provider handler, TypedMessageSender route, TypedMessageSender pack,
	                 TypedMessageSender touch, ChatChannel tryHandleFailedLogin)
	{
		super(peerRef, connection);

		this.handler = handler;
		this.session = route;
		this.listener = pack;
		this.callback = touch;
		this.executor = tryHandleFailedLogin;
		this.game = peerRef;
		this.chatChannel = tryHandleFailedLogin;
		this.items = handler;
		this.history = pack;
		this.events = pack;
		this.updates = route;
		this.changes = touch;
		// A single SessionState is reused by every prepareQuery call; its key starts null so the
		// first call always resets it.
		query = new SessionState(this, (byte) 0);
		query.connection = null;
		helper = new AnalysisController(this);
	}

	@Override
	public RenderSessionBase getConnection()
	{
		return (MapKeyRange) connection;
	}

	@Override
	public String getName()
	{
		return "pool";
	}

	/** The user the pool queries are made for; a change of user makes prepareQuery start over. */
	public MapTexture getKeyValue()
	{
		return this.getRecord();
	}

	public void submitPoolQuery(RequestCallback handler, ComparableValueBox key, MapTexture platform, String id)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			// Optional keys are encoded as a false flag when null, otherwise a true flag, a count
			// of one and the key, closed by endMessage.
			writer.writeOpcode((byte) 0x0D);

			if (key != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) key.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			if (platform != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) platform.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			// The id is written after both optional keys, so the receiver must read in this order.
			writer.writeString(id);
			writer.send(new ResponseDispatcher((TaskRunner2) (Object) handler, (byte) 0x19));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}

	/**
	 * The delete of the edited key record (TaskHandler: the editor's Delete, TaskCallbackImpl kind 16):
	 * the request on the record's key that sendPoolCommand updates, answered with success only.
	 */
	public void submit(TaskCallbackImpl callback, ComparableValueBox key)
	{
		this.requestPoolInfo(callback, key);
	}

	public void requestPoolInfo(Callback4 handler, ComparableValueBox key)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x18);

			if (key != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) key.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			// The double cast through Object skips compile-time checking, so a mismatched callback
			// fails only at run time.
			writer.send(new ResponseDispatcher((TaskCallbackImpl) (Object) handler, (byte) 0x0F));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}

	public void requestPoolState(RequestCallback callback, SortKey host)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x2C);

			if (host != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) host.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			writer.send(new ResponseDispatcher((TaskCallbackImpl) (Object) callback, (byte) 0x16));
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
	}

	public void requestPoolStats(RequestCallback handler, ComparableValueBox key)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x0E);

			if (key != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) key.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			writer.send(new ResponseDispatcher((TaskCallbackImpl) (Object) handler, (byte) 0x1A));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}

	public void sendPoolCommand(ErrorCallback handler, ComparableValueBox key)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x14);

			if (key != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) key.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			writer.send(new ResponseDispatcher((ResultDispatcher) handler, (byte) 0x1B));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}

	public void sendPoolCancel(ErrorCallback callback, SortKey host)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x31);

			if (host != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) host.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			writer.send(new ResponseDispatcher((ResultDispatcher) callback, (byte) 0x13));
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
	}

	/**
	 * Returns the shared query object, not a new one, so a caller holding an earlier result sees
	 * these changes.
	 */
	public SessionState prepareQuery(LiveMode player, LiveMode zone, NetworkComponentsProvider packet)
	{
		PlayMappingStore mapping = (PlayMappingStore) packet.networkService;
		StatisticsBase cache = (StatisticsBase) packet.statistics;
		Router profile = ((NetworkInitializer) packet.appContext).primaryRouter;

		SessionState query = this.query;
		PoolModel model = (PoolModel) query.delegate;

		ComparableValueBox connection = query.connection;

		// reset the cached state when the key or either request changed
		if ((connection == null || !connection.equals(model.getKeyValue())) || player != query.nextRequest || zone != query.pendingRequest)
		{
			query.connection = model.getKeyValue();
			query.mapping = mapping;
			query.cache = cache;
			query.profile = profile;
			query.cursor = null;
			query.nextRequest = player;
			query.pendingRequest = zone;
		}

		// These fields are reset on every call, even when the cached key and requests match.
		query.timestamp = Long.MIN_VALUE;
		query.active = true;
		query.expiresAt = -1;
		query.title = null;
		query.session = null;

		return query;
	}

	/** The matchmaking screen's spinner query for its two pool sections (prepareQuery). */
	public SessionState createSpinner(LiveMode player, LiveMode zone, NetworkComponentsProvider packet)
	{
		return prepareQuery(player, zone, packet);
	}

	/** The refresh of the pool screen: the same shared query, reset for the sections (prepareQuery). */
	public SessionState request(LiveMode player, LiveMode zone, NetworkComponentsProvider packet)
	{
		return prepareQuery(player, zone, packet);
	}

}
