/*
 * Serves as the completion callback of three request flows chosen by kind, with the five Object
 * slots holding different things per kind. Kind 0 syncs the clock with a server and retries
 * failures; kinds 1 and 2 cache fetched Norm values on the owner and answer with them in asked-for
 * order; any other kind stores the client IP on the owner and starts a translation.
 */
package unnamed;

public final class SyncTaskCallback extends ErrorCallback {

	public final Object owner;
	public final Object primary;
	public final Object secondary;
	public final Object extra;
	public final Object target;
	public final byte kind;

	public SyncTaskCallback(Object owner, Object primary, Object secondary, Object extra, Object target, byte kind)
	{
		super();
		this.kind = kind;
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
		this.extra = extra;
		this.target = target;
	}

	@Override
	public final void logError(final Exception error) {
		Object lock;
		final int errorCount;
		switch(this.kind){
			case 0:
				lock = this.extra;
				synchronized(lock)
				{
					// The failure count sits in a shared int array guarded by extra, so
					// simultaneous failures each get a distinct count.
					errorCount = ++((int[]) this.target)[0];
				}
				// Failures 1 to 3 schedule another attempt through this callback; the fourth hands
				// the error to secondary.
				if (errorCount <= 3) {
					// retry
					UiFactory.logSevereWithCause("Error syncing time (we re-try).", error);
					final PendingAction retryAction = new PendingAction(this, this);
					ClientSession.getInstance().schedule(retryAction, SizeLevel.STD);
				} else {
					lock = this.secondary;
				((TaggedCallback) lock).onError(error);
				}
				break;
			case 1:
			case 2:
			lock = this.target;
				((ErrorCallback) lock).logError(error);
				break;
			default:
				lock = this.primary;
				((ErrorCallback) lock).logError(error);
				break;
		}
	}

	@Override
	public final void onResult(final Object value)
	{
		final LoBuffer bufferA;
		final ErrorCallback ptr;
		switch(this.kind){
			case 0:
				// the offset assumes that the request and the reply took the same time
				final Long serverTime = (Long) value;
				final long now = ClientSession.getInstance().now();
				final long roundtripTime = now - ((long[]) this.primary)[0];
				// A round trip over 4200 ms is treated as a failure through logError, so it counts
				// toward the retry limit.
				if (roundtripTime > 4200L) {
					this.logError(new LocalizedException2("SyncingErrorTooMuchTimeElapsedXMSETC[i18n]: Syncing Error: too much time has elapsed ({0} milliseconds).", new Object[] { roundtripTime }));
				} else {
					final long localTime = BaseClock.currentMillis();
					// Example: server time 10000, round trip 200 and local time 9000 give an
					// offset of 10000 + 100 - 9000 = 1100; offset and stamp are set together under
					// the owner's timeLock.
					synchronized(((WorldLoader) this.owner).timeLock) {
						((WorldLoader) this.owner).loadCount = serverTime + roundtripTime / 2L - localTime;
						((WorldLoader) this.owner).loadedAt = localTime;
					}
					UiFactory.logNotice("Synced to server: " + ((WorldLoader) this.owner).loadCount + "ms" + " offset (round-trip: " + roundtripTime + "ms)");
					((TaggedCallback) this.secondary).execute();
				}
				break;
			case 1:
				final Norm[] norms = (Norm[]) value;
				final Norm[] result = (Norm[]) this.extra;
				final MapTexture[] names = (MapTexture[]) this.secondary;
				bufferA = (LoBuffer) this.primary;
				final ObjectArrayList namesA = bufferA.items;
				int lol;
				// Each fetched value is cached under its requested name, so norms needs at least
				// as many entries as the request buffer.
				for(lol = 0; lol < namesA.size; lol++)
				{
					((CachedLoader) this.owner).store.put((MapTexture) bufferA.get((long) lol), norms[lol]);
				}
				// Each asked-for name that was requested gets the value at its request position;
				// other slots keep what result already held.
				for(lol = 0; lol < names.length; lol++)
				{
					if (namesA.contains(names[lol]))
					{
						result[lol] = norms[(int) (long) namesA.indexOf(names[lol], false)];
					}
				}
				ptr = (ErrorCallback) this.target;
				ptr.onResult(result);
				break;
			// Same as kind 1, except the asked-for names come from a LoBuffer.
			case 2:
				final Norm[] normsCrapNames = (Norm[]) value;
				final Norm[] resultCrapNames = (Norm[]) this.extra;
				final LoBuffer names2 = (LoBuffer) this.secondary;
				bufferA = (LoBuffer) this.primary;
				final ObjectArrayList namesACrapNames = bufferA.items;
				for(lol = 0; lol < namesACrapNames.size; lol++)
				{
					((CachedLoader) this.owner).store.put((MapTexture) bufferA.get((long) lol), normsCrapNames[lol]);
				}
				for(lol = 0; lol < names2.items.size; lol++)
				{
					if (namesACrapNames.contains((MapTexture) names2.get((long) lol)))
					{
						resultCrapNames[lol] = normsCrapNames[(int) (long) namesACrapNames.indexOf((MapTexture) names2.get((long) lol), false)];
					}
				}
				ptr = (ErrorCallback) this.target;
				ptr.onResult(resultCrapNames);
				break;
			default:
				// The IP is stored on the owner before the translation starts.
				final String ip = (String) value;
				((MyMemoryTranslator) this.owner).userIp = ip;
				((MyMemoryTranslator) this.owner).translateSegment((ErrorCallback) this.primary, (String) this.secondary, (AppLocale) this.extra, (AppLocale) this.target);
				break;
		}
	}
}
