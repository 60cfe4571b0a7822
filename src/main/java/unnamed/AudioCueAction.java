/*
 * Handles the player's answer to the message shown on a detail panel, with the mode byte choosing
 * the action. Modes 0 and 1 play an accept or reject cue for the diplomacy topic and record the
 * topic as accepted or rejected. Mode 2 records the message as added and updates the delete
 * button. Any other mode records it as removed. Each branch acts only when the panel has a message
 * and the controller has a diplomacy object, and it refreshes that object after recording. Modes 0
 * to 2 then pass the same message back to setTurn, so the panel is set again after the record has
 * changed.
 */
package unnamed;

public final class AudioCueAction extends BaseAction {

	public final MessageDetailPanel screen;

	public final byte mode;

	public final ViewHost controller;

	public AudioCueAction(MessageDetailPanel screen, ViewHost controller, byte mode) {
		super();
		this.mode = mode;
		this.screen = screen;
		this.controller = controller;
	}

	@Override
	public void run() {
		byte mode = this.mode;
		MessageDetailPanel screen = this.screen;
		ViewHost controller = this.controller;
		switch (mode) {
			case 0:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					// In modes 0 and 1 the panel's message must be a DiplomacyPrerequisite; any
					// other type fails the cast with ClassCastException before anything is played
					// or recorded.
					DiplomacyPrerequisite f = (DiplomacyPrerequisite) screen.turn;
					switch (f.kind) {
						case ALLIANCE:
						case PEACE:
						case SUBMIT_DEMAND:
						case SUBMIT_OFFER:
						case CEASE_FIRE_2:
						case CEASE_FIRE_3:
						case CEASE_FIRE_4:
						case CEASE_FIRE_5:
						case CEASE_FIRE_6:
						case CEASE_FIRE_7:
							// For treaty-like kinds the cue follows the current stance between the
							// two parties: at war plays the cancel cue, and any other stance plays
							// the accept cue.
							if (f.primary.diplomacy.getStance(f.secondary) == DiplomaticStance.AT_WAR) {
								ClientState.getLog().play(ModMusicAssets.musicDiploCancel);
							} else {
								ClientState.getLog().play(ModMusicAssets.musicDiploAccept);
							}
							break;
						case SUPPORT_OFFER:
						case SUPPORT_QUERY:
						case TRADE_CALL:
						case TRADE_SELL:
						case PLACE_CALL:
						case PLACE_SELL:
							ClientState.getLog().play(ModMusicAssets.musicTradeAccept);
							break;
						case JOIN_WAR:
							ClientState.getLog().play(ModMusicAssets.musicDiploWarNew);
							break;
						default:
							// Kinds without a cue only log a warning; the topic is still recorded
							// below.
							UiFactory.logWarning("Audio not implemented for " + f.kind);
							break;
					}
					controller.getDiplomacy().recordTopicStatus((DiplomacyPrerequisite) screen.turn, true);
					controller.getDiplomacy().refresh();
					screen.setTurn(screen.turn);
				}
				break;
			case 1:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					DiplomacyPrerequisite f = (DiplomacyPrerequisite) screen.turn;
					switch (f.kind) {
						case ALLIANCE:
						case PEACE:
						case SUBMIT_DEMAND:
						case SUBMIT_OFFER:
						case CEASE_FIRE_2:
						case CEASE_FIRE_3:
						case CEASE_FIRE_4:
						case CEASE_FIRE_5:
						case CEASE_FIRE_6:
						case CEASE_FIRE_7:
							ClientState.getLog().play(ModMusicAssets.musicDiploReject);
							break;
						case SUPPORT_OFFER:
						case SUPPORT_QUERY:
						case TRADE_CALL:
						case TRADE_SELL:
						case PLACE_CALL:
						case PLACE_SELL:
							ClientState.getLog().play(ModMusicAssets.musicTradeReject);
							break;
						case JOIN_WAR:
							ClientState.getLog().play(ModMusicAssets.musicDiploReject);
							break;
						default:
							UiFactory.logWarning("Audio not implemented for " + f.kind);
							break;
					}
					controller.getDiplomacy().recordTopicStatus(f, false);
					controller.getDiplomacy().refresh();
					screen.setTurn(screen.turn);
				}
				break;
			case 2:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					controller.getDiplomacy().recordAdd(screen.turn);
					controller.getDiplomacy().refresh();
					// The delete button shows only once the message is at least two turns old:
					// with the clock at turn 10, a timestamp of 8 or less shows it and 9 hides it.
					screen.deleteButton.setVisibility(screen.turn.timestamp <= ((GameWorld) controller.getGame()).clock.turn - 2
									? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					screen.setTurn(screen.turn);
				}
				break;
			// This branch covers mode 3 and every other value; it does not call setTurn
			// afterwards.
			default:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					controller.getDiplomacy().recordRemove(screen.turn);
					controller.getDiplomacy().refresh();
				}
				break;
		}
	}

}
