package unnamed;

/**
 * Shows one picture at the size that the picture asks for. Its layout root, a SliderRenderer (the
 * theme's image style), measures and paints the picture; with no picture the widget lays out as
 * empty.
 */
public class ImageWidget extends ViewComponent {

	/** The picture shown; null shows nothing. */
	public Drawable image;

	/** Uses the image style of the default theme. */
	public ImageWidget(Drawable image) {
		this(AppContext.DEFAULT_THEME.imageStyle(), image);
	}

	public ImageWidget(SliderRenderer style, Drawable image) {
		super(style);
		this.image = image;
	}

	/** The tag this picture stands for (a tooltip or markup source); null when it stands for none. */
	public TagInfo tag;

	/** An empty picture in the default theme's image style; the image is set later. */
	public ImageWidget() {
		this((Drawable) null);
	}

	/** Paints the picture over the widget's whole box through the image style. */
	public void render(DrawSurface graphics) {
		this.getLayoutRoot().paint(graphics);
	}

	public TagInfo getOwner() {
		return this.tag;
	}

	/**
	 * Shows a user's picture (a friend's avatar image), drawn untinted as ImageContent draws it;
	 * null clears the picture. The widget is laid out again for the new size.
	 */
	public void setColorScheme(ImageResource picture) {
		this.image = picture != null ? new AssemblyLayer(picture, null, null, -1, -1) : null;
		this.requestLayout();
	}
}
