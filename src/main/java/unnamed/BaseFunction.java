package unnamed;

/**
 * A function object whose arity is told by its sub-interfaces.
 */
public interface BaseFunction {
}
