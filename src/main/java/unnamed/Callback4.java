package unnamed;

/**
 * Callback of a job that ends without a result: success (read under several names) or an error,
 * with optional progress on the way. A subclass overrides onSuccess, onError and, if it follows
 * progress, onProgress. The shared handlers only log errors.
 */
public abstract class Callback4 {
	public static final LoggingErrorHandler DEFAULT = new LoggingErrorHandler((byte) 0);
	public static final LoggingErrorHandler DEFAULT_CALLBACK = DEFAULT;
	public static final LoggingErrorHandler DEFAULT_HANDLER = DEFAULT;
	public static final LoggingErrorHandler HANDLER = DEFAULT;
	public static final LoggingErrorHandler INSTANCE = DEFAULT;
	public static final LoggingErrorHandler NONE = DEFAULT;
	public static final LoggingErrorHandler COMPLETED = DEFAULT;
	public static final LoggingErrorHandler defaultHandler = DEFAULT;
	public static final LoggingErrorHandler handler = DEFAULT;
	public static final LoggingErrorHandler instance = DEFAULT;

	public abstract void onError(Exception error);

	/**
	 * A callback that only watches for errors has nothing to do on success.
	 */
	public void onSuccess() {
	}

	/**
	 * Success of a request whose response carries a value (a decoded key, say): this callback
	 * takes no result, so the value is dropped and onSuccess runs.
	 */
	public void succeed(Object result) {
		onSuccess();
	}

	/**
	 * Progress is a fraction from 0 to 1; a callback that shows none ignores it.
	 */
	public void onProgress(float progress) {
	}

	public void onComplete() {
		onSuccess();
	}

	public void onDone() {
		onSuccess();
	}

	public void complete() {
		onSuccess();
	}

	/**
	 * Completion that hands on a value, as succeed (a stopped pending task completes with none).
	 */
	public void complete(Object result) {
		succeed(result);
	}

	public void finish() {
		onSuccess();
	}

	public void fire() {
		onSuccess();
	}

	public void notifyDone() {
		onSuccess();
	}

	public void onLoad() {
		onSuccess();
	}

	public void execute() {
		onSuccess();
	}

	public void runAction() {
		onSuccess();
	}

	public void onFinish() {
		onSuccess();
	}

	public void reportSuccess() {
		onSuccess();
	}

	public void reportFailure(Exception error) {
		onError(error);
	}

	public void onFailure(Exception error) {
		onError(error);
	}

	public void fail(Exception error) {
		onError(error);
	}

	public void logError(Exception error) {
		onError(error);
	}

	public void handle(Exception error) {
		onError(error);
	}

	public void onFail(Exception error) {
		onError(error);
	}

	public void onUpdate(float progress) {
		onProgress(progress);
	}

	public void reportProgress(float progress) {
		onProgress(progress);
	}

	public void report(Exception error) {
		onError(error);
	}

	/**
	 * No error means success.
	 */
	public void onResult(Exception error) {
		if (error == null) {
			onSuccess();
		} else {
			onError(error);
		}
	}
}
