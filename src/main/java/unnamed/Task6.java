/*
 * Single-method supplier that returns an untyped Object.
 */
package unnamed;

public interface Task6 {
    Object get();
}
