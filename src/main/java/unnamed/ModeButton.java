package unnamed;

/**
 * A button of the map editor's scenario column (0 remove, 1 copy, 2 play the selection) that is
 * enabled each frame only while a scenario is selected; removing and copying also need an editor
 * that is not read-only.
 */
public final class ModeButton extends Button {
	public final Workspace workspace;
	public final byte kind;

	public ModeButton(Workspace workspace, byte kind) {
		super();
		this.workspace = workspace;
		this.kind = kind;
	}

	@Override
	public final void onInput(Canvas event) {
		final MapEditor editor = this.workspace.getBoardState();
		boolean enabled = editor != null && editor.getSelectedIndex() >= 0;
		if (this.kind != 2 && ((MapStateEditor) this.workspace.session).readOnly) {
			enabled = false;
		}
		setState(enabled ? Enabled.ENABLED : Enabled.DISABLED);
		super.onInput(event);
	}
}
