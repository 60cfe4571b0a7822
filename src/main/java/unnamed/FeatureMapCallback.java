/*
 * Load callback for a map's featured status: on success or failure it closes its label and shows a
 * popup.
 */
package unnamed;

public final class FeatureMapCallback extends LoadScreen {

	public final byte mode;
	public final CommandHandler holder;
	public final TextLabel callback;

	public FeatureMapCallback(final CommandHandler holder, final TextLabel callback, final byte mode) {
		this.mode = mode;
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public final void fail(Exception e) {
		// Both branches do the same thing, so the mode does not change how a failure is reported.
		switch(mode) {
		case 0:
			callback.close();
			Dialogs.showThrowablePopup(e, null);
			break;
		default:
			callback.close();
			Dialogs.showThrowablePopup(e, null);
			break;
		}
	}

	@Override
	public final void finish() {
		// Mode 0 reports a map now featured; any other mode reports a reset to non-featured. Both
		// close the label first and then reload the drawable of the CanvasRenderer held by the
		// command handler's target, which must be a CanvasRenderer or the cast throws.
		switch(mode) {
		case 0:
			callback.close();
			((CanvasRenderer) holder.target).drawable.reload();
			Dialogs.showMessage(MessageType.SUCCESS, Localizer.logger.translate("Featured[i18n]: Featured"), Localizer.logger.translate("FeaturedInfoETC[i18n]: The map has been successfully featured."));
			break;
		default:
			callback.close();
			((CanvasRenderer) holder.target).drawable.reload();
			Dialogs.showMessage(MessageType.SUCCESS, Localizer.logger.translate("ResetToNormal[i18n]: Reset to Normal"), Localizer.logger.translate("ResetToNormalETC[i18n]: The map has been successfully reset to non-featured status."));
			break;
		}
	}
}
