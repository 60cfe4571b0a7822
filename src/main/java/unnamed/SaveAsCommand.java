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
			final boolean b, final Pool pool,
			final Pool pool2, final Pool pool3,
			final Pool pool4, final Pool pool5,
			final Pool pool6, final Pool pool7,
			final Pool pool8) {
		super(insets, dimension, position, b, pool, pool2, pool3, pool4, pool5, pool6, pool7, pool8);
	}
}
