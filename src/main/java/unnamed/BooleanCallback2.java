/*
 * Callback that receives a single on-or-off state through onToggle.
 */
package unnamed;

public interface BooleanCallback2 {
	public void onToggle(boolean on);
}
