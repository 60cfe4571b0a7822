package unnamed;

/**
 * The award icon of the achievement popup: a 50 by 50 cell that starts empty and shows the icon of
 * the award being announced (the award poller sets it with setIcon when an award unlocks).
 */
public final class BodyText extends IconView {
	public BodyText() {
		super((Drawable) null);
	}

	/** Shows the award's icon at its own size, as the achievements grid shows it (a drawable); null shows nothing. */
	public final void setIcon(PictureProxy icon) {
		setImage(icon);
	}
}
