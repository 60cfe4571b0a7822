/*
 * A handler given a value together with a continuation to answer through.
 */
package unnamed;

public abstract class ValueHandler {

	public abstract void handle(Object value, LambdaContinuation callback);

}
