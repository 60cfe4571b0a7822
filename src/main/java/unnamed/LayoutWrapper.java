/*
 * Padding box that sizes one child with floors: minSize bounds its preferred and minimum widths,
 * maxSize its preferred heights. A missing or gone child reports just the floor, and setSize
 * stretches the child over the whole box.
 */
package unnamed;

public class LayoutWrapper extends PaddingBox {
	public final int maxSize;
	public int minSize;

	public LayoutWrapper(final NoOpListener2 context, final Content child, int minWidth, final int maxWidth) {
		super(context);
		this.minSize = minWidth;
		this.maxSize = maxWidth;
		if (child != null) {
			super.setChild(child);
		}
	}

	@Override
	public final int getPreferredWidth(final int margin) {
		final Content c = child;
		if (c == null || c.getVisibility() == Visibility.INVISIBLE_GONE) {
			// A negative floor means none, so an empty box then measures zero.
			return minSize >= 0 ? minSize : 0;
		}
		final int size = c.getPreferredWidth(margin);
		// Example: minSize 40 with child width 25 gives 40, child width 60 gives 60; minSize -1
		// passes the child's width through, raised to at least zero.
		return minSize >= 0 ? Math.max(minSize, size) : Math.max(0, size);
	}

	@Override
	public final int getPreferredHeight() {
		final Content c = child;
		if (c == null || c.getVisibility() == Visibility.INVISIBLE_GONE) {
			return maxSize >= 0 ? maxSize : 0;
		}
		final int size = c.getPreferredHeight();
		// maxSize is a lower bound here, as minSize is for widths: maxSize 30 with child height 50
		// gives 50.
		return maxSize >= 0 ? Math.max(maxSize, size) : Math.max(0, size);
	}

	@Override
	public final int getPreferredHeightFor(final int param) {
		final Content c = child;
		if (c == null || c.getVisibility() == Visibility.INVISIBLE_GONE) {
			return maxSize >= 0 ? maxSize : 0;
		}
		final int size = c.getPreferredHeightFor(param);
		return maxSize >= 0 ? Math.max(maxSize, size) : Math.max(0, size);
	}

	@Override
	public final int getMinWidth() {
		final Content c = child;
		if (c == null || c.getVisibility() == Visibility.INVISIBLE_GONE) {
			return minSize >= 0 ? minSize : 0;
		}
		final int size = c.getMinWidth();
		return minSize >= 0 ? Math.max(minSize, size) : Math.max(0, size);
	}

	@Override
	public final void setSize(final int width, final int height) {
		this.width = width;
		this.height = height;
		Content c = this.child;
		if (c != null) {
			// The child gets the box's full size at its origin, with no inset.
			c.setBounds(0, 0, width, height);
		}
	}

	public final NoOpListener2 getContext() {
		return (NoOpListener2) tree;
	}

	@Override
	public final void applyTheme(ThemeFactory factory) {
		final DefaultColorProvider g = (DefaultColorProvider) factory.lookupProvider(NoOpListener2.POOL);
		rebindTree(factory, new NoOpListener2());
	}

	public final Content getChild() {
		return child;
	}
}
