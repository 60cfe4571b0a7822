/*
 * Completion callback for a user remove request (kind 0) or block request (any other kind). Both
 * outcomes first close the context modal. A failure then shows the exception in a popup, while a
 * success shows a translated toast on the screen reached through the task's target.
 */
package unnamed;

final public class UserStateCallback extends LoadScreen {

	public final TaggedTask user;
	public final TextLabel context;
	public final byte kind;

	public UserStateCallback(TaggedTask user, TextLabel context, byte kind) {
		super();

		this.kind = kind;
		this.user = user;
		this.context = context;

	}

	@Override
	public void fail (final Exception exception) {

		switch (kind) {

		case (0): { //handleUserRemove

			final ModalPanel modal = context;
			modal.close();

			GdxUtils.showThrowablePopup(exception, null);

			break;

		} default: { //handleUserBlock

			final ModalPanel modal = context;
			modal.close();

			GdxUtils.showThrowablePopup(exception, null);

		}}

	}

	@Override
	public void finish () {

		switch (kind) {

		case (0): { //handleUserRemove

			final ModalPanel modal = context;
			modal.close();

			// The casts require user.target to be a ViewBinder whose holder is a GameScreen2; any
			// other type throws ClassCastException here.
			final NetworkComponentsProvider screen = ((GameScreen2)((ViewBinder) user.target).holder).renderer;
			screen.getNetworkState().showToast(LogSettings.logger.translate("UserRemoved[i18n]: User Removed"));

			break;

		} default: { //handleUserBlock

			final ModalPanel modal = context;
			modal.close();

			final NetworkComponentsProvider screen = ((GameScreen2)((ViewBinder) user.target).holder).renderer;
			screen.getNetworkState().showToast(LogSettings.logger.translate("UserBlocked[i18n]: User Blocked"));

		}}

	}

}
