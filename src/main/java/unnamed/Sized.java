package unnamed;

/**
 * Provides a width and a height.
 *
 */
public interface Sized  {


	/**
	 * Width of this object.
	 */
	int getWidth ();

	int getHeight ();

	// The size in pixels of the graphic, under the names that frame sources read.

	default int getPixelWidth() {
		return getWidth();
	}

	default int getPixelHeight() {
		return getHeight();
	}


}
