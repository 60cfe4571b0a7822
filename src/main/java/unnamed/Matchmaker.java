package unnamed;

/**
 * The rankings request of the matchmaking screen: the echelon list of one category for one user
 * type, asked through the rank router (MatchmakingScreen.joinSelected, whose answer goes to
 * DispatchCallback kind 15, and DeferredAction5 kind 3's download).
 */
public final class Matchmaker {

	private Matchmaker() {
	}

	/**
	 * The echelon sheet's list of the category for the user type (opcode 1: the most entries wanted,
	 * the category, the user type), as the victory sheet lists its records; its ranks are then joined
	 * with their ratings, users and clans (ResultDispatcher kind 3) and handed to the callback.
	 */
	public static void join(ErrorCallback callback, Router router, SmallInt category, UserType type) {
		Provider echelons = (Provider) ((CatalogManager) router).third;
		ResultDispatcher ranks = new ResultDispatcher(category, router, callback, (byte) 3, false);
		try {
			StreamWrapper request = echelons.createRequest();
			request.writeByte((byte) 1);
			request.writeLong(100L);
			SmallInt.tag.write(request, category);
			UserType.CODEC.write(request, type);
			request.closeWith(new ResponseHandler2(echelons, ranks, false, (byte) 2));
		} catch (Exception e) {
			ranks.logError(e);
		}
	}

	/** The same request, as the rankings download sends it with its progress label (DeferredAction5 kind 3). */
	public static void sendRequest(ErrorCallback callback, Router router, SmallInt category, UserType type) {
		join(callback, router, category, type);
	}
}
