package unnamed;

public interface Identifiable2 extends Identifiable
{
	/**
	 * Name and label are separate accessors; the shown code does not say how they differ.
	 */
	String getName();

	String getLabel();

	MapOwner getSettings();

	ImageResource getPicture();
	
	DateTime getTrack();

	void addListener(ChangeListener target);

	/**
	 * The picture, under the name the save lists read it by: they release it when a list is
	 * dropped and hand its bytes on when a save is opened.
	 */
	default ImageResource getState() {
		return getPicture();
	}

	/**
	 * The picture, under the name the stream opener's waiting loads read its bytes by (TaggedCallback2
	 * kind 4, handed the header that kind 5 loaded).
	 */
	default ImageResource getDigest() {
		return getState();
	}

	/** addListener, under the name the save list entries install their listener by. */
	default void setListener(ChangeListener target) {
		addListener(target);
	}

	/** The settings (the map owner), under the name the chess save header declares it by. */
	default MapOwner getOwner() {
		return getSettings();
	}

	/** The track time, under the name the chess save header declares it by (its end anchor). */
	default DateTime getEndAnchor() {
		return getTrack();
	}

	/** The label, under the name the chess save header declares it by (its status text). */
	default String getStatusText() {
		return getLabel();
	}
}
