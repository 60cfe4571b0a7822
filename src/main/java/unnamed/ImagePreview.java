package unnamed;

/**
 * A button that shows a chosen image; value is the image it shows, null when none is chosen.
 */
public class ImagePreview extends Button {
	public Object value;

	@Override
	public void setImage(Drawable image) {
		this.value = image;
		super.setImage(image);
	}
}
