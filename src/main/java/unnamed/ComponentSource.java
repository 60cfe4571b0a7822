package unnamed;

/**
 * Combines LayoutMetrics and Renderable; setOwner is layout under the name that widgets call.
 */
public interface ComponentSource extends LayoutMetrics, Renderable, Box2 {

	/** Tells the source which widget it lays out for; null lets it go. */
	default void setOwner(TextLayout2 owner) {
		layout(owner);
	}

	// A panel reads its source as its peer box (LayoutPanel.getPeer, Box2): the box's passes are
	// the source's own, run on a full drawing surface.

	@Override
	default void paint(Canvas canvas) {
		if (canvas instanceof DrawSurface) {
			paint((DrawSurface) canvas);
		}
	}

	@Override
	default void layoutCell(Canvas canvas) {
		if (canvas instanceof DrawSurface) {
			layoutCell((DrawSurface) canvas);
		}
	}

	@Override
	default void layout(UiHost host) {
		layout((TextLayout2) host);
	}
}
