/*
 * A callback with two outcomes, rejected or accepted, each given the ListenerBinding concerned.
 */
package unnamed;

public interface ResultCallback11 {
    void onRejected(ListenerBinding binding);
    void onAccepted(ListenerBinding binding);
}
