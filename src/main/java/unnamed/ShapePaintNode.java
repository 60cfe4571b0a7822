package unnamed;

/**
 * A text block made from a theme's image text style (ImageLayerSpec, registered under KEY); it
 * adds nothing to the parent text block.
 */
public final class ShapePaintNode extends TextBlock implements Markup {
	public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);

	public ShapePaintNode(ImageLayerSpec spec) {
		super(spec);
	}
}
