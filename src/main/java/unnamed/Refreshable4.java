/*
 * A single-method interface for objects that respond to cancellation.
 */
package unnamed;

public interface Refreshable4 {
    void onCancel();
}
