/*
 * A panel driven by update ticks that, on every 30th tick, copies the current player's formatted
 * tile id into the game-room chat widget and its send panel. It reads the game from the shared
 * StatePlay and the chat rooms from the session's network adapter. reset restarts the tick count.
 */
package unnamed;

public final class TurnTimerPanel extends ChildLayoutPanel {

	public final StatePlay state;
	public int frameCounter = 0;
	
	public TurnTimerPanel(StatePlay state) {
		super(4);
		this.state = state;
	}

	@Override
	public final void onUpdate(Canvas event) {
		super.onUpdate(event);
		
		// The count runs 1 to 30 and returns to zero on the 30th call, so refreshes fall on calls
		// 30, 60, 90 after construction or reset.
		this.frameCounter++;
		if (this.frameCounter >= 30) {
			// every 30 updates, pass the current player's name on to the game chat
			this.frameCounter = 0;
			
			ViewHost game = (ViewHost) this.state.game;
			if (game != null) {
				PlayerState playerView = game.currentPlayer();
				if (playerView != null) {
					
					Adapter client = App.session.getNetworkState();
					ScreenMode mode = ScreenMode.GAME;
					String team;
					ListEntry participant = playerView.observerSlot;
					// With no observer slot, team stays null and null is written into both chat
					// fields.
					if (participant != null) {
						team = GameUtils.formatTileId(participant.key.value);
					} else {
						team = null;
					}

					OwnerHolder gameHandle = ((SettingsScreen) client.owner).currentPanel;
					if (gameHandle != null) {
						KeyedSortedCollection roomView = gameHandle.getOwnerPanel().rooms;
						// Only a game-mode room is updated; without an open chat panel or such a
						// room, nothing changes until the next refresh.
						if (roomView.entries.containsKey(mode)) {
							ChatWidget chat = (ChatWidget) ((ChatPanel3) roomView.entries.get(mode)).owner;
							
							chat.team = team;
							((ChatSendPanel) chat.session.source).pendingError = team;

						}
					}

				}
			}
			
		}
	}

	/** Restarts the count, so the next refresh comes 30 updates after this call. */
	public final void reset() {
		this.frameCounter = 0;
	}

	@Override
	public final boolean onKeyEvent(ActionRecorder recorder, KeyCode key, boolean isDown) {
		if (super.onKeyEvent(recorder, key, isDown)) {
			return true;
		}
		// Tab counts as handled even when the parent declines it; every other key the parent
		// declines goes back unhandled.
		return (key == KeyCode.TAB);
	}

}
