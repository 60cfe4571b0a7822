package unnamed;

/**
 * The reply reader of a catalog range request (opcode 21 on the catalog's range channel, as
 * RemoteDataSource asks for the tertiary data): CallbackAdapter kind 8, which reads the counted
 * list of catalog items, registers each on the channel and hands the list to the request's
 * callback. The reply and a failure both go to that CallbackAdapter.
 */
public final class RangeLoadCallback implements ResultCallback4 {
	public final CallbackAdapter reader;

	public RangeLoadCallback(ConnectionManager channel, ProgressCallback request, byte kind) {
		this.reader = new CallbackAdapter(channel, request, kind);
	}

	@Override
	public final void onResult3(TagAwareReader input) {
		this.reader.onResult3(input);
	}

	@Override
	public final void onError2(Exception error) {
		this.reader.onError2(error);
	}
}
