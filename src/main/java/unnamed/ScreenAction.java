package unnamed;

/**
 * An action bound to a screen. As the join and disjoin prompts show it (ImageWorkerTask kinds 17
 * and 18), it is what the session app shows for the prompt: kind 6 wraps the join confirmation
 * (ConfirmScreen) and kind 8 the disjoin prompt (PromptScreen), and target is the task that waits
 * for the prompt, a join (Refreshable4) or a quit (Tickable). Once the prompt closes (ScreenStep),
 * finish hands on to that task, whose onCancel goes on with the join or the quit. As a button's
 * action (the instructions item, kind 9) or a play cell's payload (kind 17, with the game state and
 * its init data) it keeps its screen and data for the handler that runs it.
 */
public final class ScreenAction extends BaseAction {
	/** The screen the action belongs to. */
	public final Object screen;
	/** The game state of a play cell (kind 17). */
	public final Object state;
	/** The init data of a play cell (kind 17). */
	public final Object data;
	/** The task that waits for the prompt (kinds 6 and 8). */
	public Object target;

	public ScreenAction(Object screen, byte kind) {
		this(screen, null, null, kind);
	}

	public ScreenAction(Object screen, Object state, Object data, byte kind) {
		this.context = screen;
		this.kind = kind;
		this.screen = screen;
		this.state = state;
		this.data = data;
	}

	/** Shown by the session app: the join confirmation (kind 6) shows its screen. */
	@Override
	public final void drawAt(TextLayout2 layer, int x, int y) {
		if (this.kind == 6) {
			((ConfirmScreen) this.screen).drawAt(layer, x, y);
		} else {
			super.drawAt(layer, x, y);
		}
	}

	/** The prompt closed: the waiting join (kind 6) or quit (kind 8) goes on. */
	public final void finish() {
		switch (this.kind) {
			case 6:
				((Refreshable4) this.target).onCancel();
				return;
			case 8:
				((Tickable) this.target).onCancel();
				return;
			default:
				ThrowHelper.unsupported(this.kind, "Screen action not implemented: ");
		}
	}
}
