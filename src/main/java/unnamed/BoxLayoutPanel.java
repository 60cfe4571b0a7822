package unnamed;

/**
 * Lines its children up along one orientation, each at its preferred size; the space left over
 * is shared equally by the children added with expand set. Across the orientation every child
 * gets the full size. Children marked INVISIBLE_GONE take no space.
 */
public class BoxLayoutPanel extends GuiGroup {
	public final Orientation orientation;

	/** The children added with expand set. */
	public final ObjectList expanding = new ObjectList(4, 0);

	public BoxLayoutPanel(Stoppable style, Orientation orientation, int capacity) {
		super(style, capacity);
		this.orientation = orientation;
	}

	public BoxLayoutPanel(Stoppable style, Orientation orientation) {
		this(style, orientation, 32);
	}

	public BoxLayoutPanel(Orientation orientation, int capacity) {
		this(EmptyLeaf.INSTANCE, orientation, capacity);
	}

	public BoxLayoutPanel(Orientation orientation) {
		this(EmptyLeaf.INSTANCE, orientation, 32);
	}

	public final boolean isHorizontal() {
		return this.orientation == Orientation.HORIZONTAL;
	}

	/** Appends content; with expand set it takes a share of the space left over. */
	public void add(Content content, boolean expand) {
		if (expand) {
			this.expanding.add(content);
		}
		super.addChild(content);
	}

	public void add(Content content) {
		this.add(content, false);
	}

	public void addChild(Content content, boolean expand) {
		this.add(content, expand);
	}

	public void addItem(Content content, boolean expand) {
		this.add(content, expand);
	}

	/** True while the panel hangs in a window. */
	public boolean isAttached() {
		return this.hasWindow();
	}

	public boolean isShowing() {
		return this.isVisible() && this.hasWindow();
	}

	public Content getChildAt(int index) {
		return this.getChild(index);
	}

	@Override
	public void removeChildAt(int index) {
		this.expanding.remove(this.getChild(index));
		super.removeChildAt(index);
	}

	@Override
	public void removeChild2(Content content) {
		this.expanding.remove(content);
		super.removeChild2(content);
	}

	@Override
	public boolean removeChild(Content content) {
		if (this.indexOfChild(content) < 0) {
			return false;
		}
		this.removeChild2(content);
		return true;
	}

	public boolean detachChild(Content content) {
		return this.removeChild(content);
	}

	@Override
	public void clearChildren() {
		this.expanding.clear();
		super.clearChildren();
	}

	public void clear() {
		this.clearChildren();
	}

	public void removeAll() {
		this.clearChildren();
	}

	public void removeAllChildren() {
		this.clearChildren();
	}

	// Sizes: along the orientation the children add up, across it the largest one counts.

	public int getPreferredWidth(int height) {
		int total = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChild(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int w = child.getPreferredWidth(height);
				total = this.isHorizontal() ? total + w : Math.max(total, w);
			}
		}
		return total;
	}

	public int getMinWidth() {
		int total = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChild(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int w = child.getMinWidth();
				total = this.isHorizontal() ? total + w : Math.max(total, w);
			}
		}
		return total;
	}

	public int getPreferredHeight(int width) {
		int total = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChild(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int h = child.getPreferredHeight(width);
				total = this.isHorizontal() ? Math.max(total, h) : total + h;
			}
		}
		return total;
	}

	public int getMinHeight() {
		int total = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChild(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int h = child.getMinHeight();
				total = this.isHorizontal() ? Math.max(total, h) : total + h;
			}
		}
		return total;
	}

	public int getContentWidth() {
		return this.getPreferredWidth(Integer.MAX_VALUE);
	}

	public int heightForWidth(int width) {
		return this.getPreferredHeight(width);
	}

	@Override
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		boolean horizontal = this.isHorizontal();
		int used = 0;
		int shares = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChild(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				used += horizontal ? child.getPreferredWidth(height) : child.getPreferredHeight(width);
				if (this.expanding.contains(child)) {
					shares++;
				}
			}
		}
		int left = Math.max(0, (horizontal ? width : height) - used);
		int pos = 0;
		for (int i = 0; i < this.children.size; i++) {
			Content child = this.getChild(i);
			if (child.getVisibility() == Visibility.INVISIBLE_GONE) {
				continue;
			}
			int size = horizontal ? child.getPreferredWidth(height) : child.getPreferredHeight(width);
			if (shares > 0 && this.expanding.contains(child)) {
				// The last expanding child also takes what the division leaves.
				int share = left / shares;
				left -= share;
				shares--;
				if (shares == 0) {
					share += left;
				}
				size += share;
			}
			if (horizontal) {
				child.setBounds(pos, 0, size, height);
			} else {
				child.setBounds(0, pos, width, size);
			}
			pos += size;
		}
	}
}
