package unnamed;

/**
 * The map editor's AI difficulty choice for playing the selected scenario; like the play button
 * beside it, it is enabled each frame only while a scenario is selected.
 */
public final class DifficultyBox extends SelectBox {
	public final Workspace workspace;

	public DifficultyBox(Workspace workspace, int capacity) {
		super(capacity);
		this.workspace = workspace;
	}

	@Override
	public final void onInput(Canvas event) {
		final MapEditor editor = this.workspace.getBoardState();
		setEnabledState(editor != null && editor.getSelectedIndex() >= 0 ? Enabled.ENABLED : Enabled.DISABLED);
		super.onInput(event);
	}
}
