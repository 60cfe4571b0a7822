package unnamed;

/**
 * A button that shows a picture: either a picture cut from a sprite sheet on a sprite-sheet button
 * (the game menu button of a button bar page), or a picture with a caption on the default theme's
 * button (a player in the list of similar players: the avatar placeholder and the player's display
 * name).
 * A press runs onClick, when one is set, after the action (Button.action) heard the release.
 */
public class ImageButton extends ClickView {

	/** What the button names (a player's id as text); null for the sprite-sheet button. */
	public final String name;

	/** Run once per click; null runs nothing. */
	public Runnable onClick;

	/** A sprite-sheet button (four frames, as BoardPanel cuts mode 2) that shows icon. */
	public ImageButton(Texture theme, ImageDrawable icon) {
		super(theme, icon, (byte) 2);
		this.name = null;
		this.runnable = this::click;
	}

	/** A button on the default theme showing icon and the caption text, standing for name. */
	public ImageButton(Drawable icon, String text, String name) {
		super(icon, text);
		this.name = name;
		this.runnable = this::click;
	}

	private void click() {
		if (this.onClick != null) {
			this.onClick.run();
		}
	}
}
