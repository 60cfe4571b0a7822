package unnamed;

/**
 * The rankings request of the matchmaking screen: the echelon list of one category for one user
 * type, asked through the rank router (MatchmakingScreen.joinSelected, whose answer goes to
 * DispatchCallback kind 15, and DeferredAction5 kind 3's download). No code shows this request's
 * form, so it reports that to the caller's error route, as the other unshown requests do
 * (CachedLoader's admin calls). Request not shown.
 */
public final class Matchmaker {

	private Matchmaker() {
	}

	/** Request not shown. */
	public static void join(ErrorCallback callback, Router router, SmallInt category, UserType type) {
		callback.logError(new BitmapRuntimeException("Not implemented."));
	}

	/** The same request, as the rankings download sends it with its progress label (DeferredAction5 kind 3). */
	public static void sendRequest(ErrorCallback callback, Router router, SmallInt category, UserType type) {
		join(callback, router, category, type);
	}
}
