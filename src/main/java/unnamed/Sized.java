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


}
