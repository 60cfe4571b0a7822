/*
 * Action that, when run, shows its popup screen through the app; both mode branches do the same.
 */
package unnamed;

public final class ShowTaskAction extends BaseAction {
	@Override
	public final void run() {
		switch (mode) {
			case 0:
				UiFactory.app.show(target);

				break;
			default:
				UiFactory.app.show(target);

				break;
		}
	}

	public final PopupScreen target;

	public final byte mode;

	public ShowTaskAction(final PopupScreen screen, final byte mode) {
		super();

		this.mode = mode;
		this.target = screen;
	}
}
