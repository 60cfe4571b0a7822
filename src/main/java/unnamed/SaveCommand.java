package unnamed;

public final class SaveCommand extends ActionItem {
	public final byte kind;
	public final Workspace workspace;

	public SaveCommand(final Workspace panel) {
		super("Save", '\u000e');
		this.kind = 6;
		this.workspace = panel;
	}

	@Override
	public final boolean isEnabled() {
		switch (this.kind) {
		case 0: {
			return this.workspace.getEditor() != null && this.workspace.getEditor().mode == ScenarioType.SCENARIO;
		}
		case 1: {
			return !((MapStateEditor) this.workspace.session).readOnly && this.workspace.getProject() != null
					&& this.workspace.getProject().context != null
					&& ((MapStateEditor) this.workspace.session).lastDate.matches(this.workspace.getProject().map.secondaryPlayer);
		}
		case 2: {
			return this.workspace.getProject() != null;
		}
		case 3: {
			return (!((MapStateEditor) this.workspace.session).readOnly && this.workspace.getProject() != null)
					|| ClientSession.getInstance().settings.enabled;
		}
		case 4: {
			return !((MapStateEditor) this.workspace.session).readOnly && this.workspace.getProject() != null;
		}
		case 5: {
			return this.workspace.getProject() != null;
		}
		case 6: {
			return !((MapStateEditor) this.workspace.session).readOnly && this.workspace.getProject() != null
					&& this.workspace.getProject().context != null
					&& !((MapStateEditor) this.workspace.session).lastDate.matches(this.workspace.getProject().map.secondaryPlayer);
		}
		default: {
			return !((MapStateEditor) this.workspace.session).readOnly && this.workspace.getProject() != null;
		}
		}
	}

	public SaveCommand(final Workspace panel, final String s, final byte z) {
		super(s, null);
		this.kind = z;
		this.workspace = panel;
	}

	public SaveCommand(final Workspace panel, final String s) {
		super(s, '\u2605');
		this.kind = 4;
		this.workspace = panel;
	}
}
