/*
 * Declares one refresh method taking no argument and returning nothing.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
