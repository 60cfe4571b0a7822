package unnamed;

/**
 * Passes the texture binding and its size straight to DelegatingSurface.
 */
public final class SizedView extends DelegatingSurface implements ExtendedInterface {
	public SizedView(GlTexture binding, int width, int height) {
		super(binding, width, height);
	}
}
