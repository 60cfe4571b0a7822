package unnamed;

/**
 * A still image that the platform loads and draws from (ImageResource and its kinds): the
 * setup screens, grid layouts and image requests take it.
 */
public interface ImageSource extends MediaSource {
}
