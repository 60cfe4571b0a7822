package unnamed;

/**
 * The single-child inset box under the name most panels and subclasses use; ComponentHandle holds
 * the layout. A child given as a plain Element2 must be a Content to be laid out.
 */
public class Wrapper extends ComponentHandle {
	/** The single child, under the name that the map editor's overlay reads it by; setChild keeps it equal. */
	public Content content;
	/**
	 * The box's horizontal place in the scaled scene it sits in, and how far its content is
	 * scrolled, as the map editor's overlay reads them to find the first visible tile
	 * (MapEditorHandler.applyOverlay: (-x - scrollX) / scale).
	 */
	public int x;
	public int scrollX;
	public int scrollY;

	public Wrapper(ComponentSource layout, Content content, int left, int top, int right, int bottom) {
		super(layout, content, left, top, right, bottom);
	}

	public Wrapper(ComponentSource layout, Element2 content, int left, int top, int right, int bottom) {
		super(layout, (Content) content, left, top, right, bottom);
	}

	public Wrapper(ComponentSource layout, Content content) {
		super(layout, content);
	}

	public Wrapper(Content content) {
		super(EmptyLayout.INSTANCE, content);
	}

	/** The content inset by left, top, right and bottom pixels. */
	public Wrapper(Content content, int left, int top, int right, int bottom) {
		super(EmptyLayout.INSTANCE, content, left, top, right, bottom);
	}

	/** The content of a screen part (a toolbar, say) inset by left, top, right and bottom pixels. */
	public Wrapper(CoinsScreenBase part, int left, int top, int right, int bottom) {
		this(part.getContent(), left, top, right, bottom);
	}

	/**
	 * The content inset by horizontal pixels on the left and on the right, top pixels above and
	 * bottom pixels below (a chat toolbar 12/12/4, an action button 3/2/0).
	 */
	public Wrapper(int horizontal, int top, int bottom, Content content) {
		this(content, horizontal, top, horizontal, bottom);
	}

	/** The content inset by the margins: start on the left, end on the right. */
	public Wrapper(Margins margins, Content content) {
		this(content, margins.start, margins.top, margins.end, margins.bottom);
	}

	public Wrapper() {
		super();
	}

	/** The single child, as getContent. */
	public final Content getChildLayout() {
		return getContent();
	}

	/**
	 * Shifts the child down by offset pixels (up when negative) and keeps its size: the top inset
	 * takes the offset and the bottom inset gives it back (a channel toggle lifts its button by 7
	 * when on). A new offset asks for a new layout.
	 */
	public final void setOffset(int offset) {
		if (offset != this.top || -offset != this.bottom) {
			this.top = offset;
			this.bottom = -offset;
			this.requestLayout();
		}
	}

	/**
	 * The drawing pass of the box and its child under the name the framed boxes override
	 * (MapOverlay, ViewProviderPanel): they draw their own parts and call it for the rest.
	 */
	public void draw(DrawSurface surface) {
		super.render(surface);
	}

	@Override
	public void render(DrawSurface surface) {
		draw(surface);
	}

	/** Keeps content the same as the child whenever the child changes. */
	@Override
	public void setChild(Element2 widget) {
		super.setChild(widget);
		this.content = this.child;
	}

	/**
	 * How far the point (x, y) of the box lies from the top of its window, as toRootY: a framed
	 * dialog (ViewProviderPanel mode 2) shades the screen above its top and below its bottom.
	 */
	public final int getScrollOffset(int x, int y) {
		return toRootY(x, y);
	}

	/** The window the box is shown in, whose height is the screen's, as getWindowHandle. */
	public final CompositeWidget getContentBounds() {
		return getWindowHandle();
	}

	/** Puts the content in as the single child, as setContent. */
	public final void addContentView(Content content) {
		setContent(content);
	}
}
