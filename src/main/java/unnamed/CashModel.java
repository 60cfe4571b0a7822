package unnamed;

/**
 * Request sender for the cash service, encoding optional keys the same way as the pool requests.
 */
public final class CashModel extends CachedLoader
{
	public static final TypeKey CASH_ID = new TypeKey("cash");

	public final TypedMessageSender handler;
	public final TypedMessageSender session;
	public final TypedMessageSender listener;
	public final TypedMessageSender callback;
	public final TypedMessageSender pool;

	/**
	 * The same senders under the names the inventory and the cash export read them by: the product
	 * catalogue (keyed by product key) answers product queries, ranges, its revision events and
	 * the exported items; the invoice sender holds the user's purchases; the bargains are the
	 * exported history.
	 */
	public final TypedMessageSender productService, ranges, events, purchases, items, history;

	/** The booking sender, as the pack browser asks the booked time spans over the whole range. */
	public final TypedMessageSender timeQuery;

	/**
	 * The store service that the product loader asks for a product by its shop id while nobody is
	 * logged in (PopupScreen.showLoading). Nothing in the code implements one (the billing stand-in
	 * answers unpaid), so it stays null and that request fails into the loader's own catch, which
	 * tells the caller.
	 */
	public StoreService x;

	/** The invoice sender, as the loading dialogs submit their purchase loads on it (hides the connection). */
	public final TypedMessageSender source;

	/**
	 * The user this model serves (the loader's listener, which the listener field here hides), as
	 * the admin view checks the user's access rights with it.
	 */
	public final Listener value;

	public CashModel(Listener obj, RenderSessionBase connection, TypedMessageSender callback, TypedMessageSender access, TypedMessageSender render, TypedMessageSender buffer,
	                 TypedMessageSender group)
	{
		super(obj, connection);
		this.value = obj;

		this.handler = callback;
		this.session = access;
		this.listener = render;
		this.callback = buffer;
		this.pool = group;
		this.productService = this.ranges = this.events = this.items = callback;
		this.purchases = this.source = buffer;
		this.history = render;
		this.timeQuery = group;
	}

	@Override
	public RenderSessionBase getConnection()
	{
		return (RenderSessionBase) connection;
	}

	@Override
	public String getName()
	{
		return "cash";
	}

	public void submitCashRequest(ErrorCallback handler, MapTexture request)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x12);

			if (request != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) request.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			writer.send(new TypedCallbackAdapter(handler, (byte) 0x00));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}

	public void requestCashBalance(ResultDispatcher handler, ComparableHolder result)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x14);
			// The key is required here: the flag is always true, and a null result throws before
			// sending, which reaches the error callback.
			writer.writeFlag(true);
			writer.writeCount(1);
			writer.writeString((String) result.value);
			writer.endMessage();
			writer.send(new CallbackHandler2(handler, (byte) 0x10));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}

	/**
	 * Asks about the product of the id before the product editor saves it (opcode 0x13, as
	 * requestCashHistory): the editor's reply handler adds the product when the answer is true.
	 */
	public final void save(ResultDispatcher handler, TimeUnitValue productId)
	{
		requestCashHistory(handler, productId);
	}

	public void requestCashHistory(ResultDispatcher handler, TimeUnitValue serverTicks)
	{
		RenderSessionBase connection = getConnection();

		try
		{
			PacketWriter writer = connection.openFlushWriter();
			writer.writeOpcode((byte) 0x13);

			if (serverTicks != null)
			{
				writer.writeFlag(true);
				writer.writeCount(1);
				TimeUuid.typeToken.write(writer, (TimeUuid) (Object) serverTicks.value);
				writer.endMessage();
			}
			else
			{
				writer.writeFlag(false);
			}

			writer.send(new CallbackHandler2(handler, (byte) 0x0E));
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
	}
}
