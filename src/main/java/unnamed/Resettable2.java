/*
 * Declares a single no-argument reset method with no result.
 */
package unnamed;

public interface Resettable2 {
    void reset();
}
