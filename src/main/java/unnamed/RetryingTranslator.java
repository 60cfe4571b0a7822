package unnamed;

/**
 * The translation services that the settings enable, tried in the order they were added: a
 * failing service hands the text on to the next one (RetryTranslationCallback), and the request
 * fails only when every service has failed. Each service keeps the time of its last try and its
 * failures since the last success; the lists are read and written under lock.
 */
public final class RetryingTranslator extends EventDispatcher2 {
	public static final ValueSerializer KEY = new ValueSerializer((byte) 23);

	public final Object lock = new Object();
	public final ObjectList translators;
	/** The same list as translators. */
	public final ObjectList entries;
	public final ObjectList failureTimes;
	public final ObjectList successTimes;

	public RetryingTranslator(int capacity) {
		this.translators = new ObjectList(capacity, 0);
		this.entries = this.translators;
		this.failureTimes = new ObjectList(capacity, 0);
		this.successTimes = new ObjectList(capacity, 0);
	}

	public final void add(TextTranslator translator) {
		synchronized (this.lock) {
			this.translators.add(translator);
			this.failureTimes.add(0L);
			this.successTimes.add(0L);
		}
	}

	public final void addTranslator(TextTranslator translator) {
		add(translator);
	}

	public final int getTranslatorCount() {
		synchronized (this.lock) {
			return this.translators.size;
		}
	}

	@Override
	public final void dispatch(ErrorCallback callback, String text, AppLocale from, AppLocale to) {
		translateFrom(callback, text, from, to, 0, null);
	}

	/**
	 * Asks the service at index; past the last service the callback gets the first error that
	 * the chain collected.
	 */
	public final void translateFrom(ErrorCallback callback, String text, AppLocale from, AppLocale to, int index, ObjectList errors) {
		TextTranslator translator;
		int count;
		synchronized (this.lock) {
			count = this.translators.size;
			translator = index < count ? (TextTranslator) this.translators.get(index) : null;
		}
		if (translator == null) {
			if (errors != null && errors.size > 0) {
				callback.logError((Exception) errors.get(0));
			} else {
				callback.logError(new RatingException("No translation service is set.", null));
			}
			return;
		}
		RetryTranslationCallback retry = new RetryTranslationCallback(this, index, System.currentTimeMillis(), callback, translator, text,
				from, to, errors, count);
		translator.dispatch(retry, text, from, to);
	}
}
