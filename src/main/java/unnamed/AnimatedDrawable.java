package unnamed;

/**
 * A drawable that plays a film: what a theme tag starting with "movie" or "anime" gives
 * (ThemeFactory.buildViewWithBounds, through DrawableFactory.createAnimation, whose film is a
 * TileLayer over the theme's frame). The image context menu (AppHelpers.showExportMenu) offers to
 * save it in the film format: the format that films are encoded in (ForwardingCodec.encodePacket)
 * and that decodes to a TileLayer again (FilmImage).
 */
public interface AnimatedDrawable extends Drawable {
	/** The format an animated drawable is saved in: the film format. */
	SignaturePattern FORMAT = Movie.movieType;
}
