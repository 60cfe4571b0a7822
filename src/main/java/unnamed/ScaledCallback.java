/*
 * Forwards completion, errors and progress to a target chosen by constructor: mode 0 maps progress
 * into the upper half of a callback's range, mode 1 adds this task's share into a shared loader's
 * total.
 */
package unnamed;

public final class ScaledCallback extends Callback4 {
	public float progress;
	public final Object target;
	public final byte mode;

	public ScaledCallback(final Callback4 callback) {
		super();
		mode = 0;
		this.target = callback;
		// In mode 0 progress stays 0.5 as the scale: pct 0.4 reports 0.5 × 0.4 + 0.5 = 0.7.
		this.progress = 0.5f;
	}

	public ScaledCallback(final DataLoader loader) {
		super();
		this.mode = 1;
		this.target = loader;
		this.progress = 0;
	}

	@Override
	public final void onSuccess() {
		switch (mode) {
			case 0: {
				((Callback4) target).onComplete();
				break;
			}
			default: {
				// Reporting full progress first makes the loader's total carry this task's whole
				// share before completion is counted.
				onProgress(1.0f);
				final DataLoader loader = (DataLoader) target;
				synchronized (loader.lock) {
					loader.completedCount++;
				}
				loader.propagateUpdate();
			}
		}
	}

	@Override
	public final void onError(final Exception error) {
		switch (mode) {
			case 0: {
				((Callback4) target).onError(error);
				break;
			}
			default: {
				onProgress(1.0f);
				((DataLoader) target).fail(error);
			}
		}
	}

	@Override
	public final void onProgress(final float pct) {
		switch (mode) {
			case 0: {
				((Callback4) target).onProgress(this.progress * pct + 0.5f);
				break;
			}
			default: {
				final DataLoader loader = (DataLoader) target;
				synchronized (loader.lock) {
					// Only the change since the last report is added: reports of 0.3 then 0.8 add
					// 0.3, then 0.5.
					loader.progress += pct - this.progress;
					this.progress = pct;
				}
				loader.propagateUpdate();
			}
		}
	}
}
