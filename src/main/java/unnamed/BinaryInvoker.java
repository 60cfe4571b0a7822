/*
 * A two-argument invocation: invoke takes two objects and returns one result.
 */
package unnamed;

public interface BinaryInvoker extends Invokable {
	Object invoke(Object cs, Object o);
}
