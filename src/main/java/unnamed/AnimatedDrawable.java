package unnamed;

/**
 * A drawable that plays a movie: what a theme tag starting with "movie" or "anime" gives
 * (ThemeFactory.buildViewWithBounds, through DrawableFactory.createAnimation on the theme's frame).
 * The image context menu (AppHelpers.showExportMenu) offers to save it in the movie format, the
 * film format that the save step (ImageWorkerTask kind 12) writes movies in.
 */
public interface AnimatedDrawable extends Drawable {
	/** The format an animated drawable is saved in: the movie format. */
	SignaturePattern FORMAT = Movie.movieType;
}
