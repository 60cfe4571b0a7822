/*
 * Draws a scroll bar for a ResettingPanel on behalf of a ListModel, which supplies the track
 * image, the thumb images and the cursor style. layout or bind must run first to set view, since
 * paint and the size queries read it. paint first brings the drag cursor in line with the view's
 * drag state. It then draws the track along the right edge and a thumb whose size and position
 * come from the content's height and scroll offset. reset pops any cursor still pushed from a
 * drag.
 */
package unnamed;

public final class ScrollBarDelegate implements EditorCallback
{
	public ResettingPanel view;

	public final ListModel owner;

	public DragMode dragState;

	public MouseInput dragHandle;

	public ScrollBarDelegate(final ListModel owner)
	{
		this.owner = owner;
		this.dragState = DragMode.NORM;
		this.dragHandle = null;
	}

	@Override
	public final int getSize()
	{
		return 0;
	}

	@Override
	public final boolean isDirty()
	{
		return this.owner.wrapText;
	}

	@Override
	public final int getIndex()
	{
		return 0;
	}

	@Override
	public final boolean containsPoint(int x, int y)
	{
		return x >= 0 && y >= 0 && x < this.view.width && y < this.view.height;
	}

	@Override
	public final int columnWidth(int column)
	{
		return 0;
	}

	@Override
	public final int rowCount()
	{
		return 0;
	}

	@Override
	public final int rowHeight(int row)
	{
		return 0;
	}

	@Override
	public final int columnCount()
	{
		return 0;
	}

	@Override
	public final void paint(final DrawSurface surface)
	{
		final ListModel widget = this.owner;
		final Position style = widget.textStyle;
		final Drawable[] thumbs = widget.prefixBoxes;
		final long time = surface.currentTime();
		final int width = this.view.width;
		final int height = this.view.height;
		final Content content = this.view.content;
		// When the drag state changes, pop the cursor on leaving DRAG and push it on entering
		// DRAG. dragHandle remembers the MouseInput that was pushed to, so each push is popped
		// only once.
		if(this.view.dragState != this.dragState) {
			final MouseInput mouse = this.view.getRoot().mouseInput;
			if(mouse != null) {
				if(this.dragState == DragMode.DRAG) {
					if(this.dragHandle != null) {
						mouse.popCursor(style);
						this.dragHandle = null;
					}
				} else if(this.view.dragState == DragMode.DRAG && this.dragHandle == null) {
					mouse.pushCursor2(style);
					this.dragHandle = mouse;
				}
			}
			this.dragState = this.view.dragState;
		}
		// The bar is drawn when wrapText is false, or when the content overflows the view in
		// either direction.
		if(!widget.wrapText || content != null && (content.getWidth() > width || content.getHeight() > height)) {
			final Drawable track = widget.placeholderBox;
			final int barWidth = track.getWidth();
			final int barX = width - barWidth;
			track.draw(surface, barX, 0, barWidth, height, time);
			if(content != null) {
				final int scrollY = content.getY();
				final int contentHeight = content.getHeight();
				// thumb length is proportional to the visible share of the content
				int thumbHeight = contentHeight > 0 ? height * height / contentHeight : height;
				// Clamped below by the first thumb image's height and above by the view height;
				// for example, height 100 and content 400 give a thumb of 25.
				if(thumbHeight < thumbs[0].getHeight()) {
					thumbHeight = thumbs[0].getHeight();
				} else if(thumbHeight > height) {
					thumbHeight = height;
				}
				// Maps the negated scroll offset onto thumb travel: with height 100, content 400,
				// thumb 25 and scrollY -150, the result is 75*150/300 = 37.
				final int thumbY = contentHeight != height ? (height - thumbHeight) * -scrollY / (contentHeight - height) : 0;
				// The thumb image is chosen by the drag state's ordinal, so thumbs needs one entry
				// per DragMode constant.
				thumbs[this.view.dragState.ordinal()].draw(surface, barX, thumbY, barWidth, thumbHeight, time);
			}
		}
	}

	@Override
	public final void layoutCell(final DrawSurface surface) {
	}

	@Override
	public final int getCapacity()
	{
		// Reserves the track width only for a vertical view.
		return this.view.orientation == Orientation.VERTICAL ? this.owner.placeholderBox.getWidth() : 0;
	}

	@Override
	public final int getOffset()
	{
		return 0;
	}

	@Override
	public final void reset()
	{
		if(this.dragHandle != null) {
			this.dragHandle.popCursor(this.owner.textStyle);
			this.dragHandle = null;
		}
	}

	/** The scroll view that this bar is the layout root of: bind's job under the root's name. */
	@Override
	public final void layout(final TextLayout2 widget)
	{
		this.view = (ResettingPanel) widget;
	}

	@Override
	public final void bind(final TextLayout2 widget)
	{
		this.view = (ResettingPanel) widget;
	}

}
