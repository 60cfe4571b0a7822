package unnamed;

/**
 * A named map entry with a shape, texture, title, description and count.
 */
public interface MapObject extends Updatable {

	Region getShape();

	void setListener(PictureProxy proxy);

	MapTexture getQueue();

	String getName();

	String getTitle();

	String getDescription();

	int getCount();
}
