package unnamed;

/**
 * The scroll bar's cell look, found under ScrollPane's tag. The constructor forwards all arguments
 * unchanged to CellRendererConfig.
 */
public final class SaveAsCommand extends CellRendererConfig implements ActionSupplier {
	@Override
	public final ModeDispatcher2 get() {
		return ScrollPane.TAG;
	}

	public SaveAsCommand(final Insets2 insets, final Dimension dimension, final Position position,
			final boolean b, final Drawable pool,
			final Drawable pool2, final Drawable pool3,
			final Drawable pool4, final Drawable pool5,
			final Drawable pool6, final Drawable pool7,
			final Drawable pool8) {
		super(insets, dimension, position, b, pool, pool2, pool3, pool4, pool5, pool6, pool7, pool8);
	}

	/** The built-in look (DefaultTheme), sized by a plain box size rather than a dimension. */
	public SaveAsCommand(final Insets2 insets, final BoxSize size, final Position position,
			final boolean b, final Drawable pool,
			final Drawable pool2, final Drawable pool3,
			final Drawable pool4, final Drawable pool5,
			final Drawable pool6, final Drawable pool7,
			final Drawable pool8) {
		super(insets, size, position, b, pool, pool2, pool3, pool4, pool5, pool6, pool7, pool8);
	}
}
