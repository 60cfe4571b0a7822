/*
 * Runs one of two balloon tasks, chosen by kind. Kind 0 asks in an inquiry dialog whether to
 * remove the balloon, and hands the answer to a TaskDispatcher that wraps this task with code 9.
 * Any other kind opens the balloon editor for the owner panel's map host and balloon popup,
 * centred on the main window.
 */
package unnamed;

public final class BalloonActions implements Task5 {
	public final byte kind;
	public final BalloonSettingsPanel owner;

	public BalloonActions(final BalloonSettingsPanel su, final byte actionId) {
		this.kind = actionId;
		this.owner = su;
	}

	@Override
	public final void execute() {
		switch (this.kind) {
		case 0:
			// The button labels are passed in this order: Remove first, then Cancel.
			GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("RemoveBalloon[i18n]: Remove Balloon"), LogSettings.logger.translate("RemoveBalloonConfirmETC[i18n]: Do you really want to remove the balloon?"),
					new TaskDispatcher(this, (byte)9), new CharSequence[] { LogSettings.logger.translate("Remove[i18n]: Remove"), LogSettings.logger.translate("Cancel[i18n]: Cancel") });
			break;
		default:
			final MapHost board = this.owner.enabledToggle;
			final BalloonPopup s2 = this.owner.styleChooser;
			// The editor is one cached instance fetched from the dictionary, so both of its fields
			// are overwritten on each run before populateDialog uses them.
			final BalloonEditAction editor = (BalloonEditAction) MarkupText.dictionary.getCachedFont(BalloonEditAction.KEY);
			editor.mapHolder = board;
			editor.balloon = s2;
			final CompositeWidget window = AppHelpers.mainWindow;
			// The dialog is anchored at the window centre; for example, a 1280x720 window gives
			// 640, 360.
			editor.populateDialog(window, window.width / 2, window.height / 2);
			break;
		}
	}
}
