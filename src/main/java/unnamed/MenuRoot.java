package unnamed;

/**
 * Root of the main menu: the title banner and the padded group stack lie over the same area. The
 * offset providers read its width and height to place the menu groups.
 */
public final class MenuRoot extends ChildLayoutPanel {
	public MenuRoot() {
		super(2);
	}
}
