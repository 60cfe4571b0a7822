/*
 * Callback interface that receives text, a count value and typed messages.
 */
package unnamed;

public interface CountListener {
	void onText(String errorMessage);
	
	void onCountChanged(int progress);
	
	void onMessage(MessageType2 type, String result);
}
