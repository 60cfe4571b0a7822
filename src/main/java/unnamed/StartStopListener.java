/*
 * Callback with two hooks, onComplete2 and stop, that implementers define.
 */
package unnamed;

public interface StartStopListener
{
    void onComplete2();

    void stop();
}
