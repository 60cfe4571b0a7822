package unnamed;

/**
 * Receives values with onEvent, then a final onComplete3.
 */
public interface ResultListener3 {
   void onEvent(ProxyEntry value);

   void onComplete3();
}
