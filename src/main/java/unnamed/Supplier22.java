/*
 * A single-method source of an untyped object value, read through get.
 */
package unnamed;

public interface Supplier22 {
    Object get();
}
