package unnamed;

public final class AsyncInvocation extends BaseAction {
	public final StateHolder holder;

	public final Object[] args;

	public final ImagePreview target;

	public final boolean flag;

	public final TextBuffer field;

	public AsyncInvocation(final StateHolder holder, final Object[] args, final ImagePreview target, final boolean flag, final TextBuffer field) {
		this.holder = holder;
		this.args = args;
		this.target = target;
		this.flag = flag;
		this.field = field;
	}

	@Override
	public final void perform() {
		final TaskDispatcher panelStageHandler = new TaskDispatcher(this, (byte) 11);
		// holder.state.value must be a DeferredTask here, or the cast throws.
		final Owner owner = ((DeferredTask) this.holder.state.value).second;
		PopupScreen.showPanel(new ActionHandler7(panelStageHandler, (byte) 1), owner, false);
	}
}
