package unnamed;

/**
 * The completion of a flagged bond request of the page loader (PageLoader.sendPageFlagRequest,
 * opcode 12): the same step as CompletionTask kind 0, as a task. On success the target's loaded
 * page is dropped unless the flag keeps it, and the loader reloads for the caller's callback; a
 * failure goes to that callback.
 */
public final class OverlayHandler extends BaseTask {
	public final CompletionTask step;

	public OverlayHandler(PageLoader loader, boolean keepPage, MapTexture target, LoadScreen callback, byte tag) {
		this.step = new CompletionTask(loader, keepPage, target, callback, tag);
	}

	@Override
	public final void finish() {
		this.step.finish();
	}

	@Override
	public final void fail(Exception reason) {
		this.step.fail(reason);
	}
}
