package unnamed;

/**
 * Button action of the Enhance panel: kind 0 closes the panel and hands its selected piece to the
 * listener to upgrade; any other kind closes it and tells the listener it was cancelled.
 */
public final class CloseTask4 extends BaseAction {
	public final byte mode;
	public final RepairUpgradePanel panel;
	public final Selectable2 listener;

	public CloseTask4(RepairUpgradePanel panel, Selectable2 listener, byte mode) {
		this.mode = mode;
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public final void perform() {
		panel.close();
		if (mode == 0) {
			listener.onRetrofit(panel.selected);
		} else {
			listener.onCancel();
		}
	}
}
