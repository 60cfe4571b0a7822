/*
 * Type selector with tag 11 whose create builds a NotificationsScreen for the resolver, whatever
 * the mode.
 */
package unnamed;

public final class NotificationsScreenFactory extends TypeSelector {
	public final byte mode;

	public NotificationsScreenFactory(byte b) {
		super((byte) 11);
		mode = b;
	}

	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		switch (mode) {
			case 0:
				return new NotificationsScreen(resolver);
			default:
				return new NotificationsScreen(resolver);
		}
	}
}
