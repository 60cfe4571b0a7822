/*
 * Callback that receives one message string per call.
 */
package unnamed;

public interface MessageListener2 {
	void onMessage(String data);
}
