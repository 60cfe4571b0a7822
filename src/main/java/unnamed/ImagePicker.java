package unnamed;

/**
 * The picture picker of the admin editors (trophy icon, offer, prop and event pictures), as their
 * settings page reads and fills it: the icon picker that the event form builds (a ConfigPanel2,
 * whose setImage shows a picture and whose getSelected gives the picked one).
 */
public interface ImagePicker {
	/** The picture picked, or null when none is. */
	ImageResource getImage();

	/** Shows the given picture; null clears the picker. */
	void setImage(ImageResource image);
}
