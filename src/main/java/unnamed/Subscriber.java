package unnamed;

/**
 * Told when something it follows begins and when it ends.
 */
public interface Subscriber {
	void onBegin();

	void onEnd();
}
