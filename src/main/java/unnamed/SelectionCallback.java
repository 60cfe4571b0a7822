/*
 * Callback that receives the selected SessionState2 as its only argument.
 */
package unnamed;

public interface SelectionCallback {
  void onSelected(SessionState2 network);
}
