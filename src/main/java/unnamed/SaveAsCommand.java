package unnamed;

/**
 * Pooled view with the LayoutSpec tag. The constructor forwards all arguments unchanged to
 * PooledView.
 */
public final class SaveAsCommand extends PooledView {
	@Override
	public final Callback get() {
		return LayoutSpec.TAG;
	}

	public SaveAsCommand(final Insets2 insets, final Dimension dimension, final Position position,
			final boolean b, final Drawable pool,
			final Drawable pool2, final Drawable pool3,
			final Drawable pool4, final Drawable pool5,
			final Drawable pool6, final Drawable pool7,
			final Drawable pool8) {
		super(insets, dimension, position, b, pool, pool2, pool3, pool4, pool5, pool6, pool7, pool8);
	}
}
