/*
 * Callback with a no-argument update and a two-flag state setter.
 */
package unnamed;

public interface Callback5 {

    void update();
    void setState(boolean direct, boolean current);

}
