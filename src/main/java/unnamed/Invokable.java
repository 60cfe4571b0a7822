package unnamed;

/**
 * A callable function object; the sub-interfaces give the arity of its invoke method.
 */
public interface Invokable {
}
