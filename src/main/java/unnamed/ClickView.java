package unnamed;

/**
 * A button that reports its presses through its action (Button.action, a Callback5): the page
 * that builds one sets the action and hears the press and the release from it. ImageButton is
 * the picture button of this kind.
 */
public class ClickView extends Button {

	/** A button whose states are cut from the sprite sheet theme (BoardPanel's cut of the mode), showing icon. */
	public ClickView(Texture theme, ImageDrawable icon, byte mode) {
		super(theme, icon, mode);
	}

	/** A button on the default theme's resources that shows icon and the caption text. */
	public ClickView(Drawable icon, CharSequence text) {
		super(icon, text, null, null);
	}
}
