/*
 * Abstract ActionSupplier base holding final insets, box size and drawable fixed at construction.
 */
package unnamed;

public abstract class BaseStyle implements ActionSupplier {
	public final Insets2 insets;
	public final BoxSize size;
	public final Drawable paint;

	public BaseStyle(Insets2 insets, BoxSize size, Drawable paint) {
		super();
		this.insets = insets;
		this.size = size;
		this.paint = paint;
	}
}
