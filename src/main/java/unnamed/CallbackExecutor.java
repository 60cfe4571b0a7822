package unnamed;

/**
 * Runs a request for the given key and reports its result (or failure) to the callback; the
 * offer pricing of ResultCallback6 goes through it once the conversion table is known.
 */
public interface CallbackExecutor {
	void execute(ErrorCallback callback, MapTexture key);
}
