package unnamed;

/**
 * A named map entry with a shape, texture, title, description and count.
 */
public interface MapObject {

	Region getShape();

	void setListener(PictureProxy proxy);

	MapTexture getQueue();

	String getName();

	String getTitle();

	String getDescription();

	int getCount();

	/** The second line under the title; null when there is none. */
	String getSubtitle();

	/** The extra line shown under the version and date: the description. */
	default String getNote() {
		return getDescription();
	}
}
