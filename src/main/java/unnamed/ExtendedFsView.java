/*
 * A PaintableBox built from a base style, with a ModeDispatcher2 key made with code 16.
 */
package unnamed;

public final class ExtendedFsView extends PaintableBox {
	public static final ModeDispatcher2 KEY;
	static {
		KEY = new ModeDispatcher2((byte) 16);
	}

	public ExtendedFsView(final BaseStyle baseStyle) {
		super(baseStyle);
	}
}
