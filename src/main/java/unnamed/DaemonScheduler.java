/*
 * Keeps an interval, a daemon and a context in untyped fields and serves several callback roles,
 * casting those fields to whatever each role needs. initDaemon resolves the sentinel interval
 * Long.MIN_VALUE by loading a MainActivityDaemon class that sits beside the Android context's
 * class and reading its poll interval. onCancel sends a request with opcode 14 through the
 * cashier's session. onResult3 reads the reply, stores the received value on the daemon's owner
 * and sets the clock offset from an adjusted server time. The casts only hold when the fields were
 * filled for the role being called.
 */
package unnamed;

import android.content.Context;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

public final class DaemonScheduler implements ResultCallback4, Listener3 {
	
	public Object daemon;

	public long intervalMs;
	public Object context;
	
	public DaemonScheduler(long intervalMs, Object daemon, Object context) {
		super();
		this.daemon = daemon;
		this.intervalMs = intervalMs;
		this.context = context;
	}
	
	public final boolean initDaemon() {
		Logger2 logger = DefaultInstance.INSTANCE;

		// Long.MIN_VALUE marks an interval not yet resolved. Once it holds any other value,
		// including -1 after a failure, later calls skip the lookup and only compare with zero.
		if (intervalMs == Long.MIN_VALUE) {
			try {
				// create "daemon" from the class next to the context's class
				String packageName = ((Context) context).getClass().getName();
			    // For a context class a.b.MainActivity, i points past the last dot, the prefix is
			    // "a.b." and the class looked up is a.b.MainActivityDaemon. A name without a dot
			    // gives i = 0 and an empty prefix.
			    int i = packageName.lastIndexOf(".") + 1;
			    String basePackage = packageName.substring(0, i);			
			    String daemonName = basePackage + "MainActivityDaemon";
				Class<?> c = Class.forName(daemonName);
				// From here on, daemon holds the Class object itself, not an instance of it.
				daemon = c;
				ExecAndroidLibGDXDaemonViaAlarm activator = (ExecAndroidLibGDXDaemonViaAlarm) c.newInstance();
				
				Daemon d = activator.newDaemon();
				if (d != null) {
					intervalMs = ((Daemon) d).getPollInterval();
					
					// A negative interval is logged but kept, so initDaemon returns false from now
					// on.
					if (intervalMs < 0) {
						logger.error("Error: daemon Interval has to be >= 0 (was "+intervalMs+") to be started.");
					}
				}
				else {
					intervalMs = -1L;
				}
			}
	        catch (Throwable t) {
	            logger.errorWithThrowable("Error instantiating daemon.", t);
				// Any Throwable, including a failed cast or a missing class, sets -1, so the
				// lookup is not tried again.
				intervalMs = -1L;
	        }
		}
		
		return (intervalMs >= 0);
	}

	// Names under which callers ask whether the daemon can be scheduled.
	public final boolean isAvailable() {
		return initDaemon();
	}

	public final boolean isScheduled() {
		return initDaemon();
	}
	
	@Override
	public final void onComplete2() {
		((ProductSelectionScreen) ((ScreenSlot) daemon).screen).handler.onComplete();
	}

	@Override
	public final void onCancel() {
		StringBuilder sb = new StringBuilder();
		TextLabel m = Formatter.createText(LogSettings.logger, "applying[i18n]: applying", sb, "...", false);
		Inventory network = ((ServiceRegistry)
                ((ProductSelectionScreen) ((ScreenSlot) daemon).screen).headerColor.iconProvider).cashier;
	    
		GameListLoader callback2 = new GameListLoader(this, m, (byte) 3);
		TimeUnitValue queueName = PurchaseRecord2.DEFAULT_PRODUCT;
		long ttl = intervalMs;
		TimeUnitValue item = ((SkuItem) context).albumKey;

		CachedLoader s = network.getEngine();
		SwitchableTask callback3 = new SwitchableTask((byte) 4, network, callback2, false);
		ComparableValueBox cid = network.getEngine().getSessionId();

		RenderSessionBase session = (RenderSessionBase) s.session;
		// With a ttl of zero the completion callback runs at once and nothing is sent.
		if (ttl == 0) {
			callback3.onComplete();
		} else {
			try {
				StreamWrapper output = session.openRequest();
				output.writeOpcode((byte) 14);
				// The session id is written as a presence flag, followed by the id in its own
				// block only when it is present.
				if (cid != null) {
					output.writeFlag(true); // id present
					output.beginBlock(1);
					TimeUuid.CODEC.write(output, (TimeUuid) cid.value);
					output.endBlock();
				} else {
					output.writeFlag(false); // id is null
				}
				TimeUnitValue.TYPE_KEY.write(output, queueName);
				output.writeLong(ttl);
				TimeUnitValue.TYPE_KEY.write(output, item);

				// and execute request
				output.send(
						new CallbackHandler2(callback3, (byte) 8));
			} catch (Exception e) {
				// Any exception while writing or sending is passed to the same callback that would
				// receive the reply.
				callback3.onError(e);
			}
		}
	}
	
	@Override
	public final void onError2(Exception e) {
		((TaskCallback3) context).onError(e);
	}
	
	@Override
	public final void onResult3(TagAwareReader ctx) {
		TaskCallback3 callback = (TaskCallback3) context;

		if (ctx.readFlag()) {
			SyncTime assets = (SyncTime) SyncTime.CODEC.read(ctx);
			TaggedHolder holder = ((NamedEntity) daemon).owner;
			holder.first = assets;
			holder.second = null;

			long delta = ctx.readLong();

			long serverTime = delta;
			long currentTime = GameContext.getInstance().now();
			// Adds half the elapsed round trip in milliseconds to the server time; for example, 4000 ms
			// after the interval mark gives an advance of 2000.
			if (currentTime > intervalMs) {
				long advance = ((currentTime - intervalMs) / 2);
				serverTime += advance;
			}

			// The offset is local time minus the adjusted server time. It is logged with a leading
			// + when it is zero or positive, so 150 is shown as +150ms.
			long offset = (GameContext.getInstance().currentTimeMillis() - serverTime);
			AppHelpers.logNotice("Time Offset to Server: " + (offset >= 0 ? "+" + offset : offset) + "ms");

			Clock.setOffset(serverTime);

			callback.onComplete();
		} else {
			// A false flag means the reply holds an exception in place of the time data, and that
			// exception goes to the context's callback.
			Exception e = (Exception) FormattedException.ERROR_TYPE_A.read(ctx);
			callback.onError(e);
		}
	}

	public DaemonScheduler() {
	}
}
