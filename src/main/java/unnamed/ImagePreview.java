package unnamed;

/**
 * A button that shows a chosen image; value is the image it shows, null when none is chosen.
 */
public class ImagePreview extends Button implements LabelOptions {
	public Object value;

	@Override
	public void setImage(Drawable image) {
		this.value = image;
		super.setImage(image);
	}

	/** Shows the picked item's image (the layer picker hands over the picked layer's bounds). */
	public void addItem(ImageDrawable image) {
		setImage(image);
	}
}
