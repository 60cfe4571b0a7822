/*
 * PictureProxy subclass that hands both constructor arguments to its parent and returns null as
 * its default dispatcher.
 */
package unnamed;

public final class BridgeStub extends PictureProxy {
	@Override
	public final TagInfo getDefaultDispatcher() {
		return null;
	}

	public BridgeStub(final ConnectionSource renderable, final Drawable original) {
		super(renderable, original);
	}
}
