/*
 * Callback interface that receives the dispatcher when an event fires.
 */
package unnamed;

public interface EventHandler2 {
    void onEvent(CallbackDispatcher dispatcher);
}
