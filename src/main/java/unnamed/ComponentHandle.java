package unnamed;

/**
 * Holds a single child inside fixed insets: the child gets the box minus left, top, right and
 * bottom, and the box asks for the child's size plus the insets. A missing or gone child takes no
 * space.
 */
public class ComponentHandle extends LayoutPanel implements OrientedBox {
	public int left;
	public int top;
	public int right;
	public int bottom;

	public ComponentHandle(ComponentSource layout, Content content, int left, int top, int right, int bottom) {
		super(layout);
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		if (content != null) {
			this.setContent(content);
		}
	}

	public ComponentHandle(ComponentSource layout, Content content) {
		this(layout, content, 0, 0, 0, 0);
	}

	public ComponentHandle() {
		this(EmptyLayout.INSTANCE, null, 0, 0, 0, 0);
	}

	/** True when the child takes part in the layout. */
	public final boolean hasVisibleContent() {
		return child != null && child.getVisibility() != Visibility.INVISIBLE_GONE;
	}

	@Override
	public final int getPreferredWidth(int height) {
		if (!hasVisibleContent()) {
			return 0;
		}
		int width = this.child.getPreferredWidth(height - this.top - this.bottom) + this.left + this.right;
		return width >= 0 ? width : 0;
	}

	@Override
	public final int getPreferredWidth() {
		if (!hasVisibleContent()) {
			return 0;
		}
		int width = this.child.getPreferredWidth() + this.left + this.right;
		return width >= 0 ? width : 0;
	}

	@Override
	public final int getPreferredHeight() {
		if (!hasVisibleContent()) {
			return 0;
		}
		int height = this.child.getPreferredHeight() + this.top + this.bottom;
		return height >= 0 ? height : 0;
	}

	@Override
	public final int getHeightForWidth(int width) {
		if (!hasVisibleContent()) {
			return 0;
		}
		int height = this.child.getHeightForWidth(width - this.left - this.right) + this.top + this.bottom;
		return height >= 0 ? height : 0;
	}

	@Override
	public final int getMinWidth() {
		if (!hasVisibleContent()) {
			return 0;
		}
		int width = this.child.getMinWidth() + this.left + this.right;
		return width >= 0 ? width : 0;
	}

	@Override
	public final int getMinHeight() {
		if (!hasVisibleContent()) {
			return 0;
		}
		int height = this.child.getMinHeight() + this.top + this.bottom;
		return height >= 0 ? height : 0;
	}

	/** Gives the child the box less the insets; that may come out negative when the box is too small. */
	@Override
	public final void doLayout(int width, int height) {
		this.width = width;
		this.height = height;
		if (child != null) {
			child.setBounds(this.left, this.top, width - this.left - this.right, height - this.top - this.bottom);
		}
	}

	@Override
	public final Content getContent() {
		return this.child;
	}

	/** Changes the top inset; a new value asks for a new layout. */
	public final void setPadTop(int top) {
		if (top != this.top) {
			this.top = top;
			this.requestLayout();
		}
	}

	/** Changes the bottom inset; a new value asks for a new layout. */
	public final void setPadBottom(int bottom) {
		if (bottom != this.bottom) {
			this.bottom = bottom;
			this.requestLayout();
		}
	}

	/** Changes the left inset; a new value asks for a new layout. */
	public final void setMarginLeft(int left) {
		if (left != this.left) {
			this.left = left;
			this.requestLayout();
		}
	}

	/** Changes the right inset; a new value asks for a new layout. */
	public final void setMarginRight(int right) {
		if (right != this.right) {
			this.right = right;
			this.requestLayout();
		}
	}

	/** The same as setMarginLeft, under the name that the inquiry panel uses. */
	public final void setLeftMargin(int left) {
		setMarginLeft(left);
	}

	/** The same as setMarginRight, under the name that the inquiry panel uses. */
	public final void setRightMargin(int right) {
		setMarginRight(right);
	}

	/**
	 * The per-frame update. A box that follows the screen width (the message and inquiry panels)
	 * checks it first under the name it extends, onResize or updateWideMode; each name passes on to
	 * the next and the last updates the child.
	 */
	@Override
	public void onUpdate(Canvas event) {
		onResize(event);
	}

	public void onResize(Canvas event) {
		updateWideMode(event);
	}

	public void updateWideMode(Canvas event) {
		super.onUpdate(event);
	}

	/** The drawing pass on a full surface, under the name that the inquiry panel draws its badge by. */
	@Override
	public void paint(DrawSurface surface) {
		render(surface);
	}

	public void render(DrawSurface surface) {
		super.paint(surface);
	}

	/**
	 * Which variant the held control shows, 0 for the normal one: the map button's holder
	 * (MapViewScreen) picks the pressed marker icons by it (state) and the pan badge by it
	 * (zoomLevel, ChoiceController); setIndex sets both.
	 */
	public int state;
	public int zoomLevel;

	/** Switches the variant; the holder's markers read it on their next sync. */
	public final void setIndex(int index) {
		this.state = index;
		this.zoomLevel = index;
	}

	/** setIndex under the name the content pane sets the map controller's variant by (ContentPane: view.setZoom). */
	public final void setZoom(int index) {
		setIndex(index);
	}

	/** Sets the state of the box and of the button it holds (ENABLED_HIGHLIGHTED marks the button). */
	public final void setButtonState(Enabled state) {
		this.setEnabledStateRecursive(state);
	}
}
