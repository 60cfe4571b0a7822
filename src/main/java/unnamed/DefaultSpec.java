/*
 * A concrete ViewFactory4 that adds no state or behaviour of its own.
 */
package unnamed;

public final class DefaultSpec extends ViewFactory4 {
	public DefaultSpec() {}
}
