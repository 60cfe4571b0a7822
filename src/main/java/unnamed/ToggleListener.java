package unnamed;

/**
 * The listener of an event settings panel's toggle buttons (PressableButton.listener); the kind
 * names the toggle (0 auto start, 1 rated, 2 ranked, 3 live, 4 anonymous, 5 viewable, 6 non-clan
 * players, 7 open map). A toggle does what the panel's other controls do on a change
 * (NextAdvanceListener): it tells the panel's host (TaskHandler), which enables the Apply button
 * of the editor dialog.
 */
public final class ToggleListener extends AppContext {
	public final byte kind;
	public final EventSettingsPanel host;

	public ToggleListener(EventSettingsPanel host, byte kind) {
		super();
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void activate() {
		this.host.dialogHost.onDone();
	}
}
