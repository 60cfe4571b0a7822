/*
 * Single-method callback: refresh takes nothing and returns nothing.
 */
package unnamed;

public interface Refreshable3 {
    void refresh();
}
