package unnamed;

/**
 * A vertical box for a screen's scrolling body, made with the theme's panel style (the delete
 * account screen's document body, DeleteAccountScreen.scrollState).
 */
public final class PanelStyleBox extends BoxLayoutPanel {
	/** The panel style the box was made with. */
	public final ChildWidget style;

	public PanelStyleBox(ChildWidget style) {
		super(Orientation.VERTICAL);
		this.style = style;
	}
}
