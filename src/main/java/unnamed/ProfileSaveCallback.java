package unnamed;

/**
 * Saves a profile edited in the profile form (ImportPage, reached through Dispatcher.dispatch) in
 * the two requests the server takes, as UserUpdateCallback does for the user dialog: first the
 * profile (Listener.updateUser, started with this callback), then, once it is stored, the contact
 * details with the given avatar layer placements (sendClanUpdate, null sends none) with this
 * callback again. When both are stored the "updating" label goes; a failure of either request
 * hides the label and shows the error. The form has closed itself already, so nothing else is
 * dismissed.
 */
public final class ProfileSaveCallback extends LoadScreen {
	/** The user listener that both requests go through. */
	public final Listener peerStore;
	/** The contact details that the second request sends. */
	public final SocialContact contact;
	/** The avatar layer placements sent with the contact; may be null. */
	public final ShapeList shapes;
	public final TextLabel status;
	/** Whether the profile is stored and the contact request is under way. */
	public boolean contactSent;

	public ProfileSaveCallback(Listener peerStore, SocialContact contact, ShapeList shapes, TextLabel status) {
		this.peerStore = peerStore;
		this.contact = contact;
		this.shapes = shapes;
		this.status = status;
	}

	@Override
	public final void finish() {
		if (!this.contactSent) {
			// The profile is stored: the contact follows under the same status label.
			this.contactSent = true;
			this.peerStore.sendClanUpdate(this, this.contact, this.shapes);
			return;
		}
		this.status.hide();
	}

	@Override
	public final void fail(final Exception reason) {
		this.status.hide();
		GdxUtils.showError(reason, null);
	}
}
