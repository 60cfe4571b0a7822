/*
 * Callback receiving either a tag-aware reader result or an exception.
 */
package unnamed;

public interface ResultCallback4 {
	void onResult3(final TagAwareReader p1);

	void onError2(final Exception p1);
}
