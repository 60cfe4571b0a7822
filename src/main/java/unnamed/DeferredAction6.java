package unnamed;

/**
 * Deferred task: updates the target's editor, then refreshes the owner panel. Every kind runs the
 * same two steps, in that order.
 */
public final class DeferredAction6 implements SoundMarker, Refreshable {

	public DeferredAction6(ResearchColumnPanel parent, ModelUpdater updater, byte dataType) {
		this.kind = dataType;
		this.owner = parent;
		this.target = updater;
	}

	public final byte kind;

	public final ResearchColumnPanel owner;
	public final ModelUpdater target;

	@Override
	public final void onCancel() {
		run();
	}

	/**
	 * The research dialogs' Abort and Research actions (SwitchTask codes 4 and 5) refresh their
	 * listener under this name once the research is changed: the same update and panel refresh.
	 */
	@Override
	public final void refresh() {
		run();
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				this.target.editor.update();
				this.owner.refresh();

				break;

			default:
				this.target.editor.update();
				this.owner.refresh();
		}
	}

}
