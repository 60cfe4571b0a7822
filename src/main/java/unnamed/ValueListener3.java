/*
 * A Refreshable5 that can also be handed an int index through onIndex.
 */
package unnamed;

public interface ValueListener3 extends Refreshable5 {
   void onIndex(int index);
}
