/*
 * Confirmation action for clan requests: mode 0 shows an invite-to-clan inquiry, and any other
 * mode shows a join-request inquiry. Each dialog has two translated buttons, the request and
 * Cancel. The answer goes to an EventRouter bound to this action, with code 8 for invites and 9
 * for join requests.
 */
package unnamed;

public final class ClanDialogAction extends BaseAction {
	@Override
	public final void perform() {
		switch (mode) {
			case 0:
				GdxUtils.showDialog(
					MessageType.INQUIRY, LogSettings.logger.translate("InviteToClan[i18n]: Invite to Clan"),
					LogSettings.logger.translate("InviteToClanETC[i18n]: Do you really want to invite the user to your clan?"),
					new EventRouter(this, (byte)8),
					new CharSequence[] { LogSettings.logger.translate("Invite[i18n]: Invite"), LogSettings.logger.translate("Cancel[i18n]: Cancel") }
				);

				break;
			// Every mode other than 0 lands here, not only 1.
			default:
				GdxUtils.showDialog(
					MessageType.INQUIRY, LogSettings.logger.translate("JoinClan[i18n]: Join Clan"),
					LogSettings.logger.translate("JoinClanETC[i18n]: Do you really want to request to join the clan?"),
					new EventRouter(this, (byte)9),
					new CharSequence[] { LogSettings.logger.translate("Petition[i18n]: Petition"), LogSettings.logger.translate("Cancel[i18n]: Cancel") }
				);

				break;
		}
	}

	public final PlayerMenuScreen handler;
	public final Button owner;

	public final byte mode;

	public ClanDialogAction(PlayerMenuScreen handler, Button owner, byte mode) {
		super();

		this.mode = mode;
		this.handler = handler;
		this.owner = owner;
	}
}
