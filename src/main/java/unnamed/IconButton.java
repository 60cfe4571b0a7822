package unnamed;

/**
 * A button whose face is a picture widget's picture (a store item's image), drawn under the tint
 * color: opaque white (-1) shows the picture as it is, opaque black (-16777216) as a dark
 * silhouette (a category that is not active).
 */
public class IconButton extends Button {

	/** The picture widget whose picture the button shows. */
	public final ImageWidget icon;

	/** The tint, ARGB. */
	public int color;

	public IconButton(IconLabelView style, ImageWidget icon, int color) {
		super(style, null, icon.image, null);
		this.icon = icon;
		this.color = color;
	}

	@Override
	public void applyOverlay(Canvas canvas) {
		canvas.pushColor(this.color);
		super.applyOverlay(canvas);
		canvas.popColor();
	}
}
