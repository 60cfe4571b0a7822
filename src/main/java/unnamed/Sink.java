package unnamed;

/**
 * A destination that values are written to; DataWriter writes primitive values through one.
 */
public interface Sink {
}
