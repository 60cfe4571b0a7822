package unnamed;

/**
 * One main-menu entry: its button, with the entry's status text (TabButton.getStatus, such as a
 * download state) drawn over it, ending at the anchor point.
 */
public final class MenuEntryLayout extends AnchoredLayout {
	public final ButtonLabel button;
	public final TabButton item;

	public MenuEntryLayout(ButtonLabel button, TabButton item) {
		super(button);
		this.button = button;
		this.item = item;
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		String status = this.item.getStatus();
		if (status != null && canvas instanceof DrawSurface) {
			DrawSurface surface = (DrawSurface) canvas;
			surface.setColor(this.item.color);
			int x = this.anchorX();
			this.button.renderer.draw(surface, status, 0, this.anchorY(), x > 0 ? x : 0, 20, FitMode.POPULAR_OPPOSITE);
			surface.resetColor();
		}
	}
}
