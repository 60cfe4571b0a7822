/*
 * Runs when the deadline passes: mode 0 only completes target, while every other mode first
 * reports full progress (1) and then completes.
 */
package unnamed;

public final class TargetRunnable extends DeadlineChecker {
	public final byte mode;
	public final Callback4 target;

	public TargetRunnable(Callback4 target, byte mode) {
		super();
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onExpired() {
		switch (mode) {
			case 0: target.onComplete(); break;
			default: target.onProgress(1f); target.onComplete();
		}
	}
}
