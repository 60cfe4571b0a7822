package unnamed;

/**
 * The handler of a timed fetch (SwitchCallback kind 26, owner a TimedFetchTask): it is handed the
 * fetch result, or the failure. Not the kind-switched CallbackHandler2, whose first-commit name the
 * kind cast its handler to and which has no success method for a fetch.
 */
public interface FetchResultHandler {

    void onSuccess(FetchResult result);

    void logError(Exception error);
}
