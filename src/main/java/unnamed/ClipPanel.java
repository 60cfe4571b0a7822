/*
 * A map view that also consumes key presses while its play state's phase check passes.
 */
package unnamed;

public final class ClipPanel extends GameMapView {

	public final StatePlay state;
	
	public ClipPanel(StatePlay state, ViewHost host, CallbackAdapter buffer) {
		super(host, buffer);
		this.state = state;
	}

	@Override
	public final boolean onKeyEvent(ActionRecorder event, KeyCode key, boolean isDown) {
		// The parent handles the key first; only a key it declines and that KeyCode.isPressed
		// accepts reaches the phase check.
		return super.onKeyEvent(event, key, isDown) ||
			((KeyCode.isPressed(key, event)) && this.state.checkPhase());
	}
}
