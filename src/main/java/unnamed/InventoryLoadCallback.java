/*
 * Handles the result of loading the product and balance list while the inventory installs. On
 * success it logs how long the load took and completes the forwarding callback. On error it checks
 * the login state: a logged-in engine falls back to the saved file through a TaskCallback3 tagged
 * 6 that points back here, and a logged-out engine logs the error and completes.
 */
package unnamed;

public final class InventoryLoadCallback extends Callback4 {
	public final Inventory manager;
	public final long startTime;
	public final ForwardingCallback2 callback;

	public InventoryLoadCallback(Inventory manager, long startTime, ForwardingCallback2 callback) {
		this.manager = manager;
		this.startTime = startTime;
		this.callback = callback;
	}

	@Override
	public final void onError(Exception e) {
		Inventory m = this.manager;
		if(m.getEngine().isLoggedIn()) {
			AppHelpers.logSevereWithCause("Error loading product/balance list during inventory install while logged in (loading from file instead).", e);
			// Falling back to the saved list
			m.loadFromFile(new TaskCallback3(this, (byte) 6));
		} else {
			// Not logged in.
			AppHelpers.logSevereWithCause("Error loading product/balance list during inventory install while not logged in.", e);
			// Completes right away, with no fallback load tried when the user is not logged in.
			callback.onComplete();
		}
	}
	@Override
	public final void onSuccess() {
		// startTime is the platform's now() (TaskCallbackImpl.initPrimary), so the duration is read
		// on that clock.
		long durationMillis = ClientSession.getInstance().now() - startTime;
		// For example, a startTime of 1000 and a now() of 1250 log 250 milliseconds.
		AppHelpers.logNotice("Succeeded loading product/balance list during inventory install in " + durationMillis + " milliseconds.");
		callback.onComplete();
	}
}
