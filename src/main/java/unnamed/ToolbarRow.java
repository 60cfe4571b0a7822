package unnamed;

/**
 * The main menu's top row (MenuScreen2): its contents laid over the row's whole area, each
 * aligned in its own corner box (the options panel at the top left, the menu button row at the top
 * right), as a ChildLayoutPanel stacks them; the 60 by 60 avatar frame of the menu's theme sheet
 * is drawn under them at the top-left corner, where the options panel sits.
 */
public final class ToolbarRow extends ChildLayoutPanel {
	public final MenuScreen2 screen;
	public final GameOptionsPanel options;
	public final ImageDrawable avatarFrame;

	public ToolbarRow(MenuScreen2 screen, Content[] row, GameOptionsPanel options, ImageDrawable avatarFrame) {
		super(NoOpHandler.INSTANCE, row.length, row);
		this.screen = screen;
		this.options = options;
		this.avatarFrame = avatarFrame;
	}

	@Override
	public final void addChangeListener(DrawSurface surface) {
		// The frame is drawn first, so the options panel and the menu row lie over it.
		this.avatarFrame.draw(surface, 0, 0);
		super.addChangeListener(surface);
	}
}
