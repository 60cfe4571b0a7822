/*
 * Single-method callback that receives one boolean argument.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(boolean z);
}
