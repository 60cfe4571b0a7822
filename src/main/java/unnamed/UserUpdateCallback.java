package unnamed;

/**
 * Saves an edited user in the two requests the server takes: first the profile (the listener's
 * requestProfile, which the user dialog starts with this callback), then, once the profile is
 * stored, the user's contact details with the avatar's layer placements (sendClanUpdate), again
 * with this callback. When both are stored the status label goes and the dialog closes; a failure
 * of either request hides the label and shows the error, and leaves the dialog open for another
 * try. Kind 12 is the user dialog's update (CommandHandler's default branch): owner is that
 * CommandHandler, whose target is the UserDialog. The admin's user editor saves the same two
 * ways (ButtonActionHandler: profile by the user listener, then the contact).
 */
public final class UserUpdateCallback extends LoadScreen {
	public final byte kind;
	public final Object owner;
	/** The profile that the first request sends. */
	public final Object user;
	/** The contact details (SocialContact) that the second request sends. */
	public final Object details;
	public final StatusMessage status;
	/** The avatar's layer placements (ShapeList) sent with the details; may be null. */
	public final Object attachment;
	/** Whether the profile is stored and the details request is under way. */
	public boolean detailsSent;

	public UserUpdateCallback(Object owner, Object user, Object details, Object status, Object attachment, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.user = user;
		this.details = details;
		this.status = (StatusMessage) status;
		this.attachment = attachment;
	}

	@Override
	public final void finish() {
		final var dlg = (UserDialog) ((CommandHandler) this.owner).target;
		if (!this.detailsSent) {
			// The profile is stored: the details follow under the same status label.
			this.detailsSent = true;
			((AppModel) dlg.context.model).listener.sendClanUpdate(this, (SocialContact) this.details, (ShapeList) this.attachment);
			return;
		}
		this.status.hide();
		dlg.dialog.close();
	}

	@Override
	public final void fail(final Exception reason) {
		this.status.hide();
		GdxUtils.showError(reason, null);
	}
}
