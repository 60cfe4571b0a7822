/*
 * Keeps one discussion's message buffer in step with a topic subscriber and sends that
 * subscriber's packets. addCallback queues a completion callback. When no batch is pending, it
 * also sends one stream request that starts at pendingValue, or 30 days back if that is null.
 * flush later appends a received page, moves pendingValue to the buffer's last key and notifies
 * every queued callback. sendConfig and sendRecord each write one packet and route failures to a
 * SwitchCallback. The lock guards the callback queue and the load state, and the sending methods
 * check for the render thread.
 */
package unnamed;

/**
 * The loader of one discussion's messages (Channel2 entries) over its topic subscriber, and the
 * sender of its posts (sendRecord). Built under the names FieldInfo (the message screen's
 * presenter, SelectionPanel2) and DiscussionPoster (what a topic request hands on, ResultDispatcher
 * kind 1); TaskCallbackImpl kinds 4 and 5 fill and prune its buffer. It wraps the subscriber, so a
 * presenter's wrapper is the subscriber (ModeratorTask).
 */
public class DataLoader2 extends DelegatingWrapper {
	/**
	 * Shared by addCallback and flush so that taking, clearing and refilling pendingCallbacks
	 * never interleave.
	 */
	public final Object lock;
	/**
	 * Null until a flush finds a non-empty buffer; while it is null, addCallback falls back to a
	 * start time 30 days back.
	 */
	public ComparableWrapper pendingValue;
	public final ComparableKey2 cacheKey;
	public final IdentifiedObjectList buffer;
	public ComparableWrapper currentValue;
	public ObjectList pendingCallbacks;
	public boolean loading, finished;
	public final TopicSubscriber host;
	public long lastTime;

	public DataLoader2(TopicSubscriber host,
			ComparableKey2 cacheKey) {
		super(host, (byte) 0);
		this.host = host;
		this.lock = new Object();
		this.cacheKey = cacheKey;
		this.pendingValue = null;

		// Starts from the subscriber's stored entry for this key when there is one, otherwise from
		// a placeholder setting with time 0.
		SortableEntry lz=host.findEntry(cacheKey);
		this.currentValue =(lz==null? null:lz.parent);

		if (this.currentValue == null) {
			this.currentValue =
					new ComparableWrapper(
							AiSetting.create(0L,
									0,0,AiSetting.defaultVersion,
									AiSetting.defaultVariant));
		}

		this.buffer = new IdentifiedObjectList(64L);
		// Long.MIN_VALUE stands until the first flush records the clock time.
		this.lastTime=Long.MIN_VALUE;

		this.loading = false;
		this.finished = false;
	}

	/**
	 * Writes opcode 29, the optional cache-key record, the user and owner keys, then the config
	 * and key fields. An error while opening the writer or writing goes to callback.onError
	 * instead of propagating.
	 */
	public final void sendConfig(BaseTask task,ConverterType config,
			String key) {
		Dialogs.checkRenderThread();
		ResultCallback3 cb =new ResultCallback3(this,task,
				(byte)0);
		Callback2 callback=new SwitchCallback(this.host,cb,(byte)8);

		MapTexture c=this.host.userKey;
		MapTexture q=this.host.getHost().getOwner();

		CachedLoader handle=(CachedLoader)this.host.handle;
		ControllerStub droplist=
			(ControllerStub)handle.delegate;

		PacketWriter writer;

		try {
			writer=droplist.openFlushWriter();
			writer.writeByte2((byte)29);
		} catch(Exception e) {
			callback.onError(e);
			return;
		}

		ComparableKey2 ref=this.cacheKey;
		try {
			// A present key is written as true, a count of 1 and the setting record; an absent key
			// is written as a single false.
			if(ref!=null) {
				writer.writeBoolean(true);
				writer.writeSize(1);
				AiSetting.typeToken.write(writer,
						(AiSetting)ref.value);
				writer.endRecord();
			} else writer.writeBoolean(false);

			MapTexture.CODEC.write(writer,c);
			MapTexture.CODEC.write(writer,q);
			writer.writeInt(3);
			ConverterType.CONVERTER.write(writer,config);
			writer.writeInt(1);
			writer.writeString(key);
			writer.writeBoolean(false);
			writer.writeBoolean(false);

			writer.send(new CallbackDispatcher2(callback,(byte)10));
		} catch(Exception e) {
			callback.onError(e);
		}
	}

	/**
	 * Uses the same layout as sendConfig up to the owner key, but with opcode 20 and switch kind
	 * 6. It then appends the key string and the two image resources.
	 */
	public final void sendRecord(BaseTask task,
			String key,ImageResource value, ImageResource options) {
		Dialogs.checkRenderThread();
		ResultCallback3 cb =new ResultCallback3(this,task,
				(byte)1);
		Callback2 callback=new SwitchCallback(this.host,cb,(byte)6);

		MapTexture c=this.host.userKey;
		MapTexture q=this.host.getHost().getOwner();

		CachedLoader handle=(CachedLoader)this.host.handle;
		ControllerStub droplist=
			(ControllerStub)handle.delegate;

		PacketWriter writer;

		try {
			writer=droplist.openFlushWriter();
			writer.writeByte2((byte)20);
		} catch(Exception e) {
			callback.onError(e);
			return;
		}

		ComparableKey2 ref=this.cacheKey;
		try {
			if(ref!=null) {
				writer.writeBoolean(true);
				writer.writeSize(1);
				AiSetting.typeToken.write(writer,
						(AiSetting)ref.value);
				writer.endRecord();
			} else writer.writeBoolean(false);

			MapTexture.CODEC.write(writer,c);
			MapTexture.CODEC.write(writer,q);
			writer.writeString(key);
			ImageResource.decoderFactory.write(writer,value);
			ImageResource.decoderFactory.write(writer,options);
			writer.send(new CallbackDispatcher2(callback,(byte)11));
		} catch(Exception e) {
			callback.onError(e);
		}
	}

	/**
	 * Because the page is added back to front, a page [a, b, c] lands in the buffer as c, b, a,
	 * and a is last.
	 */
	final void flush(IdentifiedObjectList bs) {
		// appended in reverse order
		for(int i=0;(long)i< bs.items.size;++i) {
			this.buffer.add(
							(Channel2)
							bs.get(bs.items.size-(long)i-1L));
		}

		// Only a non-empty buffer moves pendingValue, so after an empty first page the next
		// request still starts 30 days back.
		if(this.buffer.items.size>0L) {
			this.pendingValue =
					((Channel2)this.buffer.get(this.buffer.items.size-1L)).key;
		}

		ObjectList pc;
		// The callbacks are taken and cleared under the lock but notified outside it. A callback
		// that calls addCallback therefore finds no pending batch and starts a fresh request.
		synchronized(this.lock) {
			pc=this.pendingCallbacks;
			this.pendingCallbacks=null;
			lastTime=BaseClock.currentMillis();
			this.loading =false;
			this.finished=true;
		}

		if(pc!=null) for(int i=0;i<pc.size;++i) {
			((Callback4)pc.get(i)).notifyDone();
		}
	}

	/**
	 * Only the caller that finds no pending list (sq true) sends a request. Later callers join the
	 * same list and are notified by that request's flush.
	 */
	public final void addCallback(Callback4 callback) {
		Dialogs.checkRenderThread();
		boolean sq;

		synchronized(this.lock) {
			ObjectList b=this.pendingCallbacks;
			sq=(b==null);
			if(sq) b=new ObjectList(2,0);
			b.add(callback);
			this.pendingCallbacks=b;
		}

		if(!sq) {
			return;
		}
		TopicSubscriber dl=this.host;
		CallbackDispatcher cb2=new CallbackDispatcher(this,
				(byte)5);
		ComparableKey2 curKey2=this.cacheKey;
		ComparableWrapper curKey=this.pendingValue;

		if(curKey==null) {
			// start 30 days back
			long l=BaseClock.currentMillis()-2592000000L;

			// If the clock reads less than 2,592,000,000 ms, the start time is clamped to 1 so it
			// never goes to zero or below.
			if(1L>=l) l=1L;

			curKey=
				new ComparableWrapper(
					AiSetting.create(l,0,0,AiSetting.defaultVersion,
							AiSetting.defaultVariant));
		}

		CachedLoader hh=(CachedLoader)dl.handle;

		// Replies are handled by a ResultDispatcher of kind 2, which wraps a CallbackDispatcher of
		// kind 5 built with this loader.
		UserInfoLoader resultCallback=new ResultDispatcher(dl,curKey2,cb2,(byte)2,
				false);

		ConnectionManager cc=((MailManager)hh).entrySender;
		PacketWriter writer;
		try {
			writer=cc.createStreamRequest();
			writer.writeByte2((byte)21);
			// The two longs 0 and 50 come before the key records.
			writer.writeLong(0L);
			writer.writeLong(50L);
			if(curKey2!=null) {
				writer.writeBoolean(true);
				writer.writeSize(1);
				AiSetting.typeToken.write(writer,
						(AiSetting) curKey2.value);
				writer.endRecord();
			} else writer.writeBoolean(false);

				// The start key is always written as present, unlike the optional cache key above.
				writer.writeBoolean(true);
				writer.writeSize(1);
				AiSetting.typeToken.write(writer,
						(AiSetting) curKey.value);
				writer.endRecord();
				writer.writeBoolean(false);
			writer.send(new DiscoveryCashierAdapter(cc,resultCallback,(byte)23));
			return;
		} catch(Exception e) {
			// Errors from creating or writing the request go to resultCallback rather than to the
			// caller.
			resultCallback.onError(e);
		}
	}
}
