/*
 * Callback interface with two outcomes, completion and cancellation.
 */
package unnamed;

public interface Listener3 {

    void onComplete2();

    void onCancel();

}
