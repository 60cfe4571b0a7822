/*
 * Lays every child over the same area: the panel measures itself as the largest of its children
 * and gives each child the panel's full bounds. Each measuring method walks the children and keeps
 * the largest value among those not INVISIBLE_GONE, so gone children take no space and an empty
 * panel measures 0. A child attached by drag and drop is appended at the end, its index is
 * recorded, and a new layout is requested.
 */
package unnamed;

public class ChildLayoutPanel extends GuiGroup {
	/**
	 * Children are added in argument order, so the last argument ends up last in the children
	 * list.
	 */
	public ChildLayoutPanel(NoOpHandler context, int layout, Content... contents) {
		super(context, layout);
		for (int i = 0; i < contents.length; i++) {
			super.addChild(contents[i]);
		}
	}

	@Override
	public final int getWidthForHeight(int availableWidth) {
		int maxWidth = 0;
		int childrenCount = this.children.size;
		for (int i = 0; i < childrenCount; i++) {
			Content child = this.getChildAt(i);
			// Gone children are skipped: for visible widths 40 and 25 and a gone child of 80, the
			// result is 40.
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// The given size is passed unchanged to each child's preferred width.
				int childWidth = child.prefWidth(availableWidth);
				if (childWidth > maxWidth) {
					maxWidth = childWidth;
				}
			}
		}
		if (maxWidth >= 0) {
			return maxWidth;
		}
		return 0;
	}

	@Override
	public final int getMinWidth() {
		int minWidth = 0;
		int childrenCount = this.children.size;
		for (int i = 0; i < childrenCount; i++) {
			Content child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// Minimum sizes are asked for with no constraint passed to the child.
				int childMinWidth = child.minWidth();
				if (childMinWidth > minWidth) {
					minWidth = childMinWidth;
				}
			}
		}
		if (minWidth >= 0) {
			return minWidth;
		}
		return 0;
	}

	@Override
	public final int getHeightForWidth(int availableHeight) {
		int maxHeight = 0;
		int childrenCount = this.children.size;
		for (int i = 0; i < childrenCount; i++) {
			Content child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// Same walk as the width case, using each visible child's preferred height for the
				// given size.
				int childHeight = child.prefHeight(availableHeight);
				if (childHeight > maxHeight) {
					maxHeight = childHeight;
				}
			}
		}
		if (maxHeight >= 0) {
			return maxHeight;
		}
		return 0;
	}

	/** The tallest child's unconstrained height, as the height above measures the children. */
	@Override
	public final int getPreferredHeight() {
		int maxHeight = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				maxHeight = Math.max(maxHeight, child.getPreferredHeight());
			}
		}
		return maxHeight;
	}

	@Override
	public final int getMinHeight() {
		int minHeight = 0;
		int childrenCount = this.children.size;
		for (int i = 0; i < childrenCount; i++) {
			Content child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childMinHeight = child.minHeight();
				if (childMinHeight > minHeight) {
					minHeight = childMinHeight;
				}
			}
		}
		if (minHeight >= 0) {
			return minHeight;
		}
		return 0;
	}

	@Override
	public final void setSize(int widthConstraint, int heightConstraint) {
		// The panel's own size is stored, then each child gets bounds from (0, 0) to the full
		// size, whether gone or not, so all children share the whole area.
		this.width = widthConstraint;
		this.height = heightConstraint;
		int childrenCount = this.children.size;
		for (int i = 0; i < childrenCount; i++) {
			Content child = this.getChildAt(i);
			child.setBounds(0, 0, widthConstraint, heightConstraint);
		}
	}

	@Override
	public final boolean attachChild(DragPanel addContext, BaseWidget parent, int dropIndex, int layoutFlags, DragInfo dragContext, ActionRecorder actionRecorder) {
		// A child already in this panel is left where it is, and the call still returns true.
		if (!this.containsChild(addContext)) {
			if (parent != null) {
				// The child is taken from its former parent before it is inserted here.
				parent.removeChild(addContext);
			}
			// The dropped child is always appended; the drop position is not used.
			int targetIndex = this.children.size;
			// The recorder gets the append index before the insert changes the size; for a panel
			// with three children that index is 3.
			ActionRecorder.setTarget(actionRecorder, targetIndex, null);
			super.insertChild(targetIndex, addContext);
			this.requestLayout();
		}
		return true;
	}

	@Override
	public final Stoppable getBase() {
		// The base field is cast to NoOpHandler, so a base of any other type makes this throw
		// ClassCastException.
		return (NoOpHandler) this.base;
	}

	@Override
	public final void applyLayout(ThemeFactory theme) {
		NoOpHandler metricFlags = theme.getContext();
		// The new theme gives the stack its group source anew; the swap passes the theme to the children.
		this.layoutChildren(theme, metricFlags);
	}

	public ChildLayoutPanel() {
		// Uses the shared application context with layout value 32.
		super(AppContext.INSTANCE.getContext(), 32);
	}

	public ChildLayoutPanel(int layout) {
		super(AppContext.INSTANCE.getContext(), layout);
	}

	public ChildLayoutPanel(Stoppable context, int layout) {
		super(context, layout);
	}
}
