/*
 * Performing this action opens a panel owned by the folder node held in the editor's container.
 * The panel gets a handler built on a dispatcher that wraps this action, so the stored dialog,
 * arguments, preview, flag and buffer stay reachable from it.
 */
package unnamed;

public final class AsyncInvocation extends BaseAction {
	public final LayerDialog holder;

	public final Object[] args;

	public final ImagePreview target;

	public final boolean flag;

	public final TextBuffer field;

	public AsyncInvocation(final LayerDialog holder, final Object[] args, final ImagePreview target, final boolean flag, final TextBuffer field) {
		this.holder = holder;
		this.args = args;
		this.target = target;
		this.flag = flag;
		this.field = field;
	}

	@Override
	public final void perform() {
		// The dispatcher keeps a reference to this action, which is what gives later stages access
		// to its fields.
		final TaskDispatcher panelStageHandler = new TaskDispatcher(this, (byte) 11);
		// Images are picked from the folder the editor last used.
		final FileNode owner = (FileNode) this.holder.host.container.second;
		PopupScreen.showPanel(new ActionHandler7(panelStageHandler, (byte) 1), owner, false);
	}
}
