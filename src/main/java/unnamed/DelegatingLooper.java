package unnamed;

/**
 * A looping sound whose volume follows its group's scale.
 */
public final class DelegatingLooper extends ScaledSound implements Looper2 {
	public DelegatingLooper(ScaleNotifier volume, Looper2 delegate) {
		super(volume, delegate);
	}

	@Override
	public final void loop() {
		// A released looper has no delegate left and does nothing.
		if (this.delegate != null) {
			((Looper2) this.delegate).loop();
		}
	}
}
