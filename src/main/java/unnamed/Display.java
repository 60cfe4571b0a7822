package unnamed;

/**
 * A screen mode that the app can switch to.
 */
public interface Display {
	/**
	 * The mode as "width x height", such as "1920x1080".
	 */
	String describe();
}
