/*
 * Immutable holder for the SelectionPanel2 passed to its constructor.
 */
package unnamed;

public final class StateHolder2 {
	public final SelectionPanel2 settings;
	
	public StateHolder2(SelectionPanel2 configSystem) {
		this.settings = configSystem;
	}
}
