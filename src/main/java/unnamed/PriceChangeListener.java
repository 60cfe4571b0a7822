package unnamed;

/**
 * Listener of the sell-a-province dialog: a change of the price or of the buyer recomputes
 * whether the offer is allowed.
 */
public final class PriceChangeListener implements Task3, CloseListener {
	public final DiplomacyDialog dialog;

	public PriceChangeListener(DiplomacyDialog dialog) {
		this.dialog = dialog;
	}

	/** The price control's value changed. */
	@Override
	public final void execute2() {
		dialog.updateSellPrice();
	}

	/** The buyer list's selection changed. */
	@Override
	public final void onClose() {
		dialog.updateSellPrice();
	}
}
