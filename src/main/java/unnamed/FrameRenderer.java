/*
 * Paints a DragPanel with one of the drawables taken from an ImageLayerProvider, stretched over
 * the panel's full size. The panel is held in owner, which layout sets, so layout must run before
 * paint. A disabled panel always gets disabledView. Otherwise the panel's drag state picks one of
 * three views.
 */
package unnamed;

public class FrameRenderer implements ContentHandler {
	public static final ModeDispatcher2 DEFAULT_KEY = new ModeDispatcher2((byte) 16);
	public DragPanel owner;
	public final Drawable[] views = new Drawable[3];
	public final Insets2 background;
	public final BoxSize border;
	public final Insets2 glow;
	public final Drawable overlay;
	public final Drawable disabledView;

	public FrameRenderer(ImageLayerProvider provider) {
		this.background = provider.background;
		this.border = provider.border;
		this.glow = provider.glow;
		// The slots line up with the drag ordinals: firstView is drawn for ordinal 0 and thirdView
		// for ordinal 2.
		this.views[0] = provider.firstView;
		this.views[1] = provider.secondView;
		this.views[2] = provider.thirdView;
		this.overlay = provider.overlay;
		this.disabledView = provider.disabledView;
	}

	@Override
	public final int columnCount() {
		throw null;
	}

	@Override
	public final int rowCount() {
		throw null;
	}

	@Override
	public final void layoutCell(DrawSurface canvas) {
	}

	@Override
	public final void layout(TextLayout2 owner) {
		this.owner = (DragPanel) owner;
	}

	@Override
	public final int columnWidth(int id) {
		throw null;
	}

	@Override
	public final int rowHeight(int id) {
		throw null;
	}

	@Override
	public final void paint(DrawSurface canvas) {
		DragPanel panel = this.owner;
		int width = panel.width;
		int height = panel.height;
		long time = canvas.getTime();
		Drawable view;
		// The disabled check comes first, so a disabled panel shows disabledView whatever its drag
		// state.
		if(this.owner.enabledState == Enabled.DISABLED) {
			view = this.disabledView;
		}
		else {
			DragState drag = this.owner.dragState;
			// The drag ordinal indexes views directly, so DragState must have at most three
			// constants, matching the array size.
			int ordinal = drag.ordinal();
			view = this.views[ordinal];
		}

		// The canvas time is passed to the drawable with the panel's width and height.
		view.draw(canvas, 0, 0, width, height, time);
	}
}
