package unnamed;

/**
 * The two buttons of the clan panel: kind 0 retracts the pending request to join a clan, any other
 * kind opens the search utility on clans, where a clan to join is picked. The retract reply comes
 * back to TaskCallbackImpl kind 25, which reads the panel from here to refresh it.
 */
public final class RetractJoinAction extends BaseAction {
	public final ClanPanel panel;
	public final byte mode;

	public RetractJoinAction(ClanPanel panel, byte mode) {
		super();
		this.panel = panel;
		this.mode = mode;
	}

	@Override
	public final void execute() {
		NetworkComponentsProvider clanContext = panel.clanContext;
		switch (this.mode) {
			case 0: {
				// Nothing is sent without a session or before the pending request's clan is known.
				MapTexture clan = panel.pendingClan;
				if (clanContext == null || clan == null) {
					return;
				}
				StringBuilder builder = new StringBuilder();
				TextLabel label = Formatter.format(LogSettings.logger, "retracting[i18n]: retracting", builder, "...", false);
				Listener peerStore = ((NetworkInitializer) clanContext.appContext).peerStore;
				peerStore.sendRelation(new TaskCallbackImpl((byte) 25, this, label, false), peerStore.getUserId(), clan);
				return;
			}
			default: {
				// The search utility starts on clans rather than on players.
				ProfileView screen = new ProfileView();
				FindPlayerScreen finder = (FindPlayerScreen) ((ResultPanel) screen.delegate).header.action;
				finder.panel = clanContext;
				finder.mode = UserType.CLAN;
				finder.updateButtons();
				AppHelpers.app.showScreen(screen);
				return;
			}
		}
	}
}
