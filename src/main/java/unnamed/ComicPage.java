package unnamed;

/**
 * A comic page: its speech balloons over one clip, the picture (with its sound) they are laid on.
 */
public final class ComicPage {
	public SceneGroup balloons;
	public VideoClip clip;
}
