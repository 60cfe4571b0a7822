package unnamed;

/**
 * Callback receiving a result.
 *
 */
public interface Callback3 {


	/**
	 * Called once a result is available.
	 */
	void onResult (ToggleButton2 result);


}
