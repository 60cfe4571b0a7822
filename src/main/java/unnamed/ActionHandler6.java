package unnamed;

public final class ActionHandler6 extends ActionHandler {
	public final byte mode;
	public final DelegatingWrapper presenter;

	@Override
	public final void onUpdate() {
		byte mode = this.mode;
		DelegatingWrapper presenter = this.presenter;
		// Dispatches on the mode byte; each mode casts the presenter to the panel type it expects.
		switch(mode) {
		case 0:
			((PurchaseFormPanel)presenter).formState.apply();
			break;
		case 1:
			WatchPanel panel = (WatchPanel)presenter;
			JsonParser.watchEnabled = panel.watchButton.checked;
			break;
		case 2:
			ListPanel listPanel = (ListPanel)presenter;
			listPanel.loader.reload();
			break;
		case 3:
			BanPanel banPanel = (BanPanel)presenter;
			banPanel.eventHandler.fire();
			break;
		case 4:
			SettingsPanel5 settings = (SettingsPanel5)presenter;
			TextBuffer primary = settings.primaryAction;
			TextBuffer fallback = settings.fallbackAction;
			boolean useDefaults = settings.useDefaultsCheckbox.checked;
			SelectBox selector = settings.selector;
			// Checking the defaults box locks all three fields and fills them from the handler; a
			// negative port is shown as an empty field.
			if(useDefaults) {
				Enabled disabled = Enabled.DISABLED;
				selector.setEnabledState(disabled);
				fallback.setEnabledState(disabled);
				primary.setEnabledState(disabled);
				selector.setSelectedIndex(settings.handler.type.ordinal());
				fallback.setText(settings.handler.host);
				int port = settings.handler.port;
				primary.setText(port >= 0 ? String.valueOf(port) : "");
			} else {
				Enabled enabled = Enabled.ENABLED;
				selector.setEnabledState(enabled);
				fallback.setEnabledState(enabled);
				primary.setEnabledState(enabled);
			}
		break;
		default:
			LoginPanel2 loginPanel = (LoginPanel2)presenter;
			PanelController controller = loginPanel.controller;
			boolean toggle = loginPanel.autoLoginCheckbox.checked;
			Client client = (Client)((ClientHolder)((MainScreen)controller.owner).clientHolder).entry.value;
			// Only saves when the value actually changes, to avoid needless writes.
			if(toggle != client.loginAuto) {
				client.loginAuto = toggle;
				client.save();
			}
		}

	}

	public ActionHandler6(DelegatingWrapper presenter, byte mode) {
		this.mode = mode;
		this.presenter = presenter;
	}

}
