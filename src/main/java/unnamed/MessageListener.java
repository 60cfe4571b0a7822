/*
 * Callback that receives one message string at a time.
 */
package unnamed;

public interface MessageListener {
	void onMessage(String message);
}
