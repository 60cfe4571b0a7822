/*
 * Paints the whole area it is given with a segment that runs from the origin to one unit along the
 * chosen axis, and asks for no size of its own.
 */
package unnamed;

/**
 * Content only consisting of SegmentSelector.
 *
 **/
public final class OrientedLayout extends SizedElement {


	public final SegmentSelector layout = SegmentSelector.create(0,0, -1, 0,0, -1, PositionMode.RELATIVE);



	public OrientedLayout (Orientation orient, int background, int border) {
		setOrientation(orient);

		layout.beforeValue = background;
		layout.afterValue = border;
	}



	/**
	 * Moves the start to (0,0) and the end to (1,0) for HORIZONTAL or (0,1) for VERTICAL, calling
	 * updateVector only when a point actually changes; any other orientation fails.
	 */
	private void setOrientation (Orientation orient) {
		Point start = layout.start;
		float startX = 0;
		if (startX!=start.positionX || startX!=start.positionY) {
			start.positionX = startX;
			start.positionY = startX;
			layout.updateVector();
		}

		Point end = layout.end;

		switch (orient) {
		case HORIZONTAL:
			startX = 1;
			if (startX!=end.positionX || 0!=end.positionY) {
				end.positionX = startX;
				end.positionY = 0;
				layout.updateVector();
			}
			break;

		case VERTICAL:
			startX = 1;
			if (0!=end.positionX || startX!=end.positionY) {
				end.positionX = 0;
				end.positionY = startX;
				layout.updateVector();
			}
			break;

		default:
			ThrowHelper.fail(orient, "Orientation not implemented: ");
			throw null;
		}
	}


	@Override public final void refresh() {}

	@Override public final void release() {}


	/**
	 * The segment is set as the stroke before the rectangle is filled and committed, so the fill
	 * is drawn with this segment.
	 */
	@Override
	public final void draw (Canvas3 canvas, int originX, int originY, int width, int height, long deltaTime) {
		canvas.setStroke(layout);
		canvas.fillRect(originX, originY, width, height);
		canvas.commit();
	}


	/**
	 * All sizes are 0, so the element asks for no space of its own.
	 */
	@Override public final int widthFor (int height) { return 0; }

	@Override public final int getHeight () { return 0; }

	@Override public final int heightFor (int width) { return 0; }

	@Override public final int getWidth () { return 0; }


}
