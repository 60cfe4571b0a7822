package unnamed;

/**
 * The look of a pane that a theme provides: insets, size, position, a flag, and eight views; a
 * subclass gives the key it is registered under.
 */
public abstract class PooledView implements ActionSupplier {
	public final Insets2 insets;
	public final Dimension dimension;
	public final Position position;
	public final boolean b;
	public final Drawable pool;
	public final Drawable pool2;
	public final Drawable pool3;
	public final Drawable pool4;
	public final Drawable pool5;
	public final Drawable pool6;
	public final Drawable pool7;
	public final Drawable pool8;

	public PooledView(Insets2 insets, Dimension dimension, Position position, boolean b, Drawable pool, Drawable pool2, Drawable pool3, Drawable pool4, Drawable pool5, Drawable pool6, Drawable pool7, Drawable pool8) {
		this.insets = insets;
		this.dimension = dimension;
		this.position = position;
		this.b = b;
		this.pool = pool;
		this.pool2 = pool2;
		this.pool3 = pool3;
		this.pool4 = pool4;
		this.pool5 = pool5;
		this.pool6 = pool6;
		this.pool7 = pool7;
		this.pool8 = pool8;
	}
}
