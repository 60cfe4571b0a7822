package unnamed;

/**
 * Paired start and stop hooks; the shown code fixes no call order.
 */
public interface Lifecycle2
{
	void start();

	void stop();
}
