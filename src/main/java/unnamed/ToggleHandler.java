package unnamed;

/**
 * The listener of a form's toggle buttons (PressableButton.listener): the kind names the toggle
 * (lobby options: 0 live, 1 rated, 2 anon, 3 view; room settings: 0 listed, 1 open). A toggle
 * does what the other controls of its form do on a change: the lobby options refresh their
 * settings, as ButtonClickHandler does for their select boxes, and the room settings apply their
 * change handler, as ToggleTask does for their text fields.
 */
public final class ToggleHandler extends AppContext {
	public final byte kind;
	public final LobbyOptionsPanel lobby;
	public final RoomSettingsPanel room;

	public ToggleHandler(LobbyOptionsPanel lobby, byte kind) {
		super();
		this.kind = kind;
		this.lobby = lobby;
		this.room = null;
	}

	public ToggleHandler(RoomSettingsPanel room, byte kind) {
		super();
		this.kind = kind;
		this.lobby = null;
		this.room = room;
	}

	@Override
	public final void activate() {
		if (this.lobby != null) {
			this.lobby.settings.refresh();
		} else {
			new ToggleTask(this.room, this.kind).run();
		}
	}
}
