/*
 * Abstract BaseListener subclass that adds no members of its own.
 */
package unnamed;

public abstract class StateListener4 extends BaseListener {
}
