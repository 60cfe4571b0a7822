/*
 * A single-method interface returning an Object on each call.
 */
package unnamed;

public interface Supplier2 {
    Object get();
}
