package unnamed;

/**
 * The reply reader of the bond queries (DiscoveryCashierAdapter) under the name the page loader
 * sends its pending-bond query with (opcode 11 on the handler's request channel): kind 5 reads
 * the counted list of bond requests (the pair of users, whether it was accepted and its time),
 * registers each one on the channel and hands the list to the responder. The reply and a
 * failure both go to the DiscoveryCashierAdapter of the same channel, responder and kind.
 */
public final class ChannelResponseAdapter implements ResultCallback4 {
	public final DiscoveryCashierAdapter reader;

	public ChannelResponseAdapter(RequestChannel channel, ErrorCallback responder, byte kind) {
		this.reader = new DiscoveryCashierAdapter(channel, responder, kind);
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
