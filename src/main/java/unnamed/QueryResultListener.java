package unnamed;

/**
 * Told of the answer to a query (TaggedCallback4 kind 3): the QueryResult that the reply carries,
 * or the error of a failed reply.
 */
public interface QueryResultListener {
	void onSuccess(QueryResult result);

	void onError(Exception error);
}
