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
}
