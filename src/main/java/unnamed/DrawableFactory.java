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

	/** The helpers of CellKey under the names callers here use; each call forwards unchanged. */
	public static String encode(CellKey key) {
		return CellKey.encode(key);
	}
}
