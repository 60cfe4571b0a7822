/*
 * Dismisses the settings panel's dialog host; each kind, 0 to 6 and any other, runs that same
 * single call, so kind never changes the outcome.
 */
package unnamed;

public final class SettingsActionTask extends AppContext {
	public final byte kind;
	public final EventSettingsPanel settingsPanel;

	public SettingsActionTask(EventSettingsPanel settingsPanel, byte kind) {
		this.kind = kind;
		this.settingsPanel = settingsPanel;
	}

	@Override
	public final void executeAction() {
		// No kind is rejected: values outside 0 to 6 reach default and still dismiss.
		switch(this.kind) {
			case 0:
				this.settingsPanel.dialogHost.dismiss();
				break;
			case 1:
				this.settingsPanel.dialogHost.dismiss();
				break;
			case 2:
				this.settingsPanel.dialogHost.dismiss();
				break;
			case 3:
				this.settingsPanel.dialogHost.dismiss();
				break;
			case 4:
				this.settingsPanel.dialogHost.dismiss();
				break;
			case 5:
				this.settingsPanel.dialogHost.dismiss();
				break;
			case 6:
				this.settingsPanel.dialogHost.dismiss();
				break;
			default:
				this.settingsPanel.dialogHost.dismiss();
		}
	}
}
