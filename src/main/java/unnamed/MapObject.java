package unnamed;

/**
 * A named map entry with a shape, texture, title, description and count.
 */
public interface MapObject {

	ImageResource getShape();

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

	/** The shape (the entry's picture), as the campaign panels show it as the campaign icon. */
	default ImageResource getIcon() {
		return getShape();
	}

	/** The shape, as the campaign setup screen releases the entry image. */
	default ImageResource getTask() {
		return getShape();
	}

	/** The shape, as the event list loads the entry image before showing it. */
	default ImageResource getAsset() {
		return getShape();
	}

	/**
	 * The shape, as the pack digest resolver hands out the bytes of a pack's own picture (an item
	 * of the pack gives its image's bytes the same way).
	 */
	default ImageResource digest() {
		return getShape();
	}
}
