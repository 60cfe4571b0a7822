package unnamed;

/**
 * The look of a scroll container: the insets that its content keeps from each edge and whether
 * content smaller than the viewport is stretched to fill it.
 */
public class Layout {
	public final Object owner;
	public Insets2 insets = Insets2.ZERO;
	public boolean fillViewport;

	public Layout(Object owner) {
		this.owner = owner;
	}

	public int getLeftInset() {
		return this.insets.left;
	}

	public int getTopInset() {
		return this.insets.top;
	}

	public int getRightInset() {
		return this.insets.right;
	}

	public int getBottomInset() {
		return this.insets.bottom;
	}

	public boolean isFillViewport() {
		return this.fillViewport;
	}
}
