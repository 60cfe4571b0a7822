package unnamed;

/**
 * Listens to a text field of the event settings panel (kind 0 sponsor name, 1 sponsor link, 2
 * name, 3 description, 4 link): like the panel's toggles (ToggleListener), an edit tells the
 * panel's host, which enables the Apply button of the editor dialog.
 */
public final class TextListener implements StateListener {
	public final EventSettingsPanel host;
	public final byte kind;

	public TextListener(EventSettingsPanel host, byte kind) {
		this.host = host;
		this.kind = kind;
	}

	/** A handled key (a deletion, a paste, Enter) may have changed the text. */
	@Override
	public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
		this.host.dialogHost.onDone();
	}

	/** A typed character changed the text. */
	@Override
	public final void onFinish() {
		this.host.dialogHost.onDone();
	}
}
