package unnamed;

/**
 * The menu screen's overlay row that holds its menu button (the picture slot button at the top
 * right); the screen sets its alignment and margins, and the row lays the button out with them.
 */
public final class MenuRow extends TextLayoutElement {
	public final MenuScreen2 screen;

	public MenuRow(MenuScreen2 screen, TextPlacer placer, Button menuButton) {
		super(placer, menuButton);
		this.screen = screen;
	}
}
