package unnamed;

/**
 * The completion of one custom interface graphic the theme loads from "xui_custom/"
 * (DispatchTask): the step StageLoader builds, under the name the theme load queues it by.
 * Kind 0 slices the button strip into its five frames, kind 1 builds the label style from its
 * config, kind 2 cuts the panel bar atlas; the result or the error then goes to the theme's
 * actions callback.
 */
public final class StatusHolder extends LoadScreen {
	public final StageLoader step;

	public StatusHolder(ScaledCallback actions, ValueHolder3 loaded, byte kind) {
		this.step = new StageLoader(actions, loaded, kind);
	}

	@Override
	public final void finish() {
		this.step.finish();
	}

	@Override
	public final void fail(Exception reason) {
		this.step.fail(reason);
	}

	@Override
	public final void update(float completion) {
		this.step.update(completion);
	}
}
