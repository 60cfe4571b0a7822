package unnamed;

/**
 * Saves a user edited in the admin's user editor (AdminPanelScreen, its dialog's ButtonActionHandler
 * kind 1) in the two requests the server takes, as UserUpdateCallback does for the user dialog:
 * first the profile (the user listener's update, started with this callback), then, once the
 * profile is stored, the user's contact details (sendClanUpdate, without layer placements) with
 * this callback again. When both are stored the status label goes and the editor's dialog is
 * dismissed; a failure of either request hides the label, shows the error and leaves the dialog
 * open for another try.
 */
public final class ContactUpdateCallback extends LoadScreen {
	public final byte kind;
	/** The editor's dialog listener (ButtonActionHandler), whose owner is the AdminPanelScreen. */
	public final Object owner;
	/** The contact details (SocialContact) that the second request sends. */
	public final Object details;
	public final TextLabel status;
	/** Whether the profile is stored and the details request is under way. */
	public boolean detailsSent;

	public ContactUpdateCallback(Object owner, Object details, Object status, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.details = details;
		this.status = (TextLabel) status;
	}

	@Override
	public final void finish() {
		final AdminPanelScreen editor = (AdminPanelScreen) ((ButtonActionHandler) this.owner).owner;
		if (!this.detailsSent) {
			// The profile is stored: the details follow under the same status label.
			this.detailsSent = true;
			((NetworkInitializer) editor.dialogHost.appContext).peerStore.sendClanUpdate(this, (SocialContact) this.details, null);
			return;
		}
		this.status.dismiss();
		editor.optionsDialog.dismiss();
	}

	@Override
	public final void fail(final Exception reason) {
		this.status.dismiss();
		GdxUtils.showThrowablePopup(reason, null);
	}
}
