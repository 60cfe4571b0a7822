package unnamed;

/**
 * The inventory's observer of its store cashiers (Inventory.cashierInstall hands it to
 * MultiCashier.install). Once every cashier is installed, or one of them fails, the callbacks
 * that waited on the install are run. The purchases that a cashier hands over to be applied
 * (restored ones, pending ones that went through, and those bought with no screen waiting) are
 * registered with the server one at a time; each reports through TaskCallbackImpl kind 3, which
 * tells the user that the pending purchase was applied.
 */
public final class InventoryListener implements ProgressListener2 {
	public final Inventory inventory;

	public InventoryListener(Inventory inventory) {
		this.inventory = inventory;
	}

	@Override
	public final void handleInstall() {
		Callback4 waiting = this.takeInstallCallback();
		if (waiting != null) {
			waiting.onSuccess();
		}
	}

	@Override
	public final void onError(Exception ex) {
		Callback4 waiting = this.takeInstallCallback();
		if (waiting != null) {
			waiting.onError(ex);
		} else {
			AppHelpers.logFailure("Inventory: error installing cashier.", ex);
		}
	}

	/**
	 * The callbacks waiting on the install, taken under the install lock; the install is over
	 * either way, so the inventory is marked ready again.
	 */
	public final Callback4 takeInstallCallback() {
		synchronized (inventory.installLock) {
			Callback4 waiting = inventory.installCallback;
			inventory.installCallback = null;
			inventory.ready = true;
			return waiting;
		}
	}

	/**
	 * Applies the purchases in order; addBargain waits for the server off the render thread, so a
	 * purchase is registered before the cashier consumes it.
	 */
	@Override
	public final void onRequirements(Purchase2... purchases) throws RatingException {
		for (int i = 0; i < purchases.length; i++) {
			this.onItem(purchases[i]);
		}
	}

	@Override
	public final void onItem(Purchase2 purchase) {
		this.inventory.addBargain(new TaskCallbackImpl((byte) 3, this, purchase, false), purchase);
	}

	@Override
	public final void onWarning(Exception ex) {
		AppHelpers.logWarning("Inventory: cashier problem.", ex);
	}

	/** A restore that found no purchases: there is nothing to apply. */
	@Override
	public final void onDone() {
		AppHelpers.logNotice("Inventory: no purchases to restore.");
	}
}
