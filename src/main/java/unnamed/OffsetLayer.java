package unnamed;

public final class OffsetLayer extends GroupBase {
	public OffsetLayer(ScrollablePane pane, ScalableContainer container) {
		super(pane, container);
	}

	@Override
	public final void paint(Canvas canvas) {
		// Clips to the y..z band before painting children; popClip must follow super.paint.
		canvas.clipRect(0.0F, y, 0.0F, z);
		super.paint(canvas);
		canvas.popClip();
	}
}
