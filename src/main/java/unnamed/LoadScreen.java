package unnamed;

/**
 * Loading callback that runs its results on the main thread.
 *
 */
public abstract class LoadScreen extends Callback4 implements Formula {

	/** The value control of the screen, whose value the selection task applies (DataHolder.execute2). */
	public Object control;


	/**
	 * Failure is handled on the main thread, directly if already there and otherwise posted.
	 */
	@Override
	public final void onError (Exception reason) {

		if (GameContext.getInstance().isMainThread())
			fail(reason);
		else
			GameContext.getInstance().post(new PendingAction((byte) 5, this, reason, false));
	}

	@Override
	public final void onSuccess () {

		if (GameContext.getInstance().isMainThread())
			finish();
		else
			GameContext.getInstance().post(new DispatchTask(this, (byte) 3));
	}

	/**
	 * Progress is checked with a different test from the other callbacks and is submitted as a
	 * task otherwise.
	 */
	@Override
	public final void onProgress (float completion) {

		if (AppUtils.isRunning())
			update(completion);
		else
			AppUtils.submitTask(new ExportTask2(this, completion, (byte) 1));
	}




	public abstract void finish ();


	/**
	 * By default, a load error logs and then aborts with an exception.
	 */
	public void fail (Exception reason) {
		AppHelpers.logFailure("Error loading initial assets. Cannot continue.", reason);
		throw new BitmapRuntimeException("Error loading initial assets. Cannot continue.", reason);
	}


	/**
	 * The screen is done once its value is applied (DataHolder.execute2): the same as onDone, as
	 * TaskHandler.dismiss is, which finishes on the main thread.
	 */
	public void dismiss() {
		onDone();
	}

	/**
	 * Ignores progress unless overridden.
	 */
	public void update (float completion) {}


}
