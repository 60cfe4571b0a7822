/*
 * Contract with two calls: reset with no arguments, and setLevel taking an int.
 */
package unnamed;

public interface Resettable {
    void reset();
    void setLevel(int l);
}
