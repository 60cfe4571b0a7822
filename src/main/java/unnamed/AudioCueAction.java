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
		// Mode 0 accepts, 1 rejects, 2 attaches and 3 or more detaches. Every mode does nothing
		// when there is no turn or no diplomacy.
		switch (mode) {
			case 0:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					DiplomacyPrerequisite f = (DiplomacyPrerequisite) screen.turn;
					switch (f.kind) {
						case ALLY:
						case POLICY_GENERAL:
						case POLICY_TOLL:
						case OPEN_BORDER:
						case ATTACK_CONFERENCE:
						case TECH_TRADE:
						case CONSTRUCTION_AGREEMENT:
						case EXCHANGE_AGREEMENT:
						case REGION_PEACE:
						case SHARED_CONCESSION:
							// For pact-type offers, a nation at war with the other side gets the
							// cancel cue instead of the accept cue.
							if (f.nation.diplomacy.getStance(f.nationKey) == DiplomaticStance.AT_WAR) {
								ClientState.getLog().play(ModMusicAssets.musicDiploCancel);
							} else {
								ClientState.getLog().play(ModMusicAssets.musicDiploAccept);
							}
							break;
						case TRADE_FREE:
						case RESOURCE_LOAN:
						case RESOURCE_GIFT:
						case RESOURCE_EXCHANGE:
						case TRADE_RESOURCE_UNLIMITED:
						case TRADE_RESOURCE_LIMITED:
							ClientState.getLog().play(ModMusicAssets.musicTradeAccept);
							break;
						case CANCEL_STANCE:
							ClientState.getLog().play(ModMusicAssets.musicDiploWarNew);
							break;
						default:
							// Kinds not listed still get the update; only the sound is skipped.
							UiFactory.logWarning("Audio not implemented for " + f.kind);
							break;
					}
					controller.getDiplomacy().update((DiplomacyPrerequisite) screen.turn, true);
					controller.getDiplomacy().refresh();
					screen.setTurn(screen.turn);
				}
				break;
			case 1:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					DiplomacyPrerequisite f = (DiplomacyPrerequisite) screen.turn;
					switch (f.kind) {
						case ALLY:
						case POLICY_GENERAL:
						case POLICY_TOLL:
						case OPEN_BORDER:
						case ATTACK_CONFERENCE:
						case TECH_TRADE:
						case CONSTRUCTION_AGREEMENT:
						case EXCHANGE_AGREEMENT:
						case REGION_PEACE:
						case SHARED_CONCESSION:
							ClientState.getLog().play(ModMusicAssets.musicDiploReject);
							break;
						case TRADE_FREE:
						case RESOURCE_LOAN:
						case RESOURCE_GIFT:
						case RESOURCE_EXCHANGE:
						case TRADE_RESOURCE_UNLIMITED:
						case TRADE_RESOURCE_LIMITED:
							ClientState.getLog().play(ModMusicAssets.musicTradeReject);
							break;
						case CANCEL_STANCE:
							ClientState.getLog().play(ModMusicAssets.musicDiploReject);
							break;
						default:
							UiFactory.logWarning("Audio not implemented for " + f.kind);
							break;
					}
					controller.getDiplomacy().update(f, false);
					controller.getDiplomacy().refresh();
					screen.setTurn(screen.turn);
				}
				break;
			case 2:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					controller.getDiplomacy().attach(screen.turn);
					controller.getDiplomacy().refresh();
					// The delete button shows only when the turn is at least 2 ticks old. Example:
					// now 10 means a timestamp of 8 or less.
					screen.deleteButton.setVisibility(screen.turn.timestamp <= ((GameWorld) controller.getGame()).clock.turn - 2
									? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					screen.setTurn(screen.turn);
				}
				break;
			default:
				if (screen.turn != null && controller.getDiplomacy() != null) {
					controller.getDiplomacy().detach(screen.turn);
					controller.getDiplomacy().refresh();
				}
				break;
		}
	}

}
