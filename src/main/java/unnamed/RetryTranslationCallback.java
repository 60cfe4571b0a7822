/*
 * Handles one attempt in a chain of translators. On success, under translator.lock, it resets that
 * translator's failure count to 0, records the start time, and passes the text to r. On error it
 * increments the failure count, logs only when the count was 0, and adds the exception to an error
 * list. It then calls translateFrom with the next index.
 */
package unnamed;

public final class RetryTranslationCallback extends ErrorCallback {
    public final RetryingTranslator translator;
    public final int index;
    public final long timeStart;

    public final ErrorCallback r;
    public final EventDispatcher2 api;
    public final String text;
    public final AppLocale pair;
    public final AppLocale orig;
    public final ObjectList errors;
    public final int maxErrors;

    public RetryTranslationCallback(RetryingTranslator translator, int index, long timeStart, ErrorCallback r, EventDispatcher2 api, String text,
                                    AppLocale pair, AppLocale orig, ObjectList errors, int maxErrors) {
        this.translator = translator;
        this.index = index;
        this.timeStart = timeStart;
        this.r = r;
        this.api = api;
        this.text = text;
        this.pair = pair;
        this.orig = orig;
        this.errors = errors;
        this.maxErrors = maxErrors;
    }

    @Override
    public void onResult(Object translation) {
        String text = (String) translation;

        synchronized(translator.lock) {
            // The bookkeeping is skipped when index is not below translators.size, so set is never
            // called out of range.
            if(index < translator.translators.size) {
                translator.failureTimes.set(index, 0L);
                translator.successTimes.set(index, timeStart);
            }
        }
        r.onResult(text);
    }

    @Override
    public void logError(Exception e) {
        long time;
        synchronized(translator.lock) {
            if(index < translator.translators.size) {
                time = (Long) translator.failureTimes.get(index);
                translator.failureTimes.set(index, time + 1);
                translator.successTimes.set(index, timeStart);
            } else {
                // MAX_VALUE is nonzero, so an out-of-range index never logs.
                time = Long.MAX_VALUE;
            }
        }

        // time is the count before the increment, so only a first consecutive failure logs: a
        // count of 0 logs and becomes 1, and a later failure that sees 1 stays silent.
        if(time == 0)
            UiFactory.logException("Translation API \"" + api.toString() + "\" has failed to translate \"" + text + "\" from " + pair + " to " + orig + ".",
                e);

        // The first failure allocates a list sized maxErrors; after that, the list that was passed
        // in receives the error.
        ObjectList errors = this.errors == null ? new ObjectList(maxErrors, 0) : this.errors;
        errors.add(e);

        // index + 1 moves on to the next translator, and r stays the final receiver of the result.
        translator.translateFrom(r, text, pair, orig, index + 1, errors);
    }
}
