/*
 * Callback that receives one string.
 */
package unnamed;

public interface StringConsumer {
	void accept(String s);
}
