/*
 * Supplies ChannelPanel presenters: create builds one per context with null second argument.
 */
package unnamed;

// Creates ChannelPanel presenters.
public final class LobbyHandlerFactory extends TypeProvider2 {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new ChannelPanel(context, null);
	}

	public LobbyHandlerFactory(byte count) {
		super(count);
	}
}
