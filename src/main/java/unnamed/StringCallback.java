/*
 * Callback interface that receives a single String message.
 */
package unnamed;

public interface StringCallback {
   void onMessage2(String message);
}
