package unnamed;

/**
 * Button action of the Cancel Relation dialog: kind 0 closes it and hands the nation whose
 * relation is to end to the handler; any other kind closes it and tells the handler it was
 * cancelled.
 */
public final class CloseTask2 extends BaseAction {
	public final byte mode;
	public final ProvinceOfferDialog dialog;
	public final ButtonActionHandler2 handler;

	public CloseTask2(ProvinceOfferDialog dialog, ButtonActionHandler2 handler, byte mode) {
		this.mode = mode;
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public final void perform() {
		dialog.close();
		if (mode == 0) {
			handler.handleTarget((PlayerState) dialog.target);
		} else {
			handler.onCancel();
		}
	}
}
