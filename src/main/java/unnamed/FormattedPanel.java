package unnamed;

/**
 * Answer of a dialog, chosen by kind. Kind 20 answers the "Accept or Reject?" question of the
 * timeline panel (AcceptRejectPrompt, target), whose buttons come in the order accept, reject,
 * cancel: a pending member row's request to join the group is accepted or rejected; cancel does
 * nothing.
 */
public final class FormattedPanel implements Resettable {
	/** What the answer is for: the prompt for kind 20; the colour panel's callback holds one whose target is a ListenerHolder. */
	public final Object target;
	public final byte kind;

	public FormattedPanel(Object target, byte kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public void reset() {
	}

	@Override
	public void setLevel(int choice) {
		switch (this.kind) {
			case 20:
				// Choice 0 (Accept) gives the user the member role in the group (64, as a member's role is set),
				// 1 (Reject) drops the user's request (63, as the user retracts it); then the group's lists are
				// synced and the list shows "User Added" or "User Rejected" (TaskRunner2 kind 9).
				if (choice == 0 || choice == 1) {
					TimelinePanel row = ((AcceptRejectPrompt) this.target).owner;
					ViewBinder list = (ViewBinder) ((PendingRow) row.listener.owner).listener.owner;
					ImageNode panel = (ImageNode) list.holder;
					MapTexture user = row.selectedItem.getOwner();
					MapTexture group = (MapTexture) ((Pair) row.selectedItem.handle.value).first;
					Listener session = ((NetworkInitializer) panel.bounds.appContext).peerStore;
					PanelContext context = new PanelContext();
					context.binder = list;
					TextLabel status = Formatter.format(LogSettings.logger, choice == 0 ? "accepting[i18n]: accepting" : "rejecting[i18n]: rejecting", new StringBuilder(), "...", false);
					TaskRunner2 done = new TaskRunner2(session.getMemberList(panel.trackKey), user, new UserActionCallback(context, status, (byte) choice), (byte) 9);
					if (choice == 0) {
						session.sendInvite(done, user, group, MemberRole2.ACTOR, null);
					} else {
						session.sendRelation(done, user, group);
					}
				}
				return;
			default:
				return;
		}
	}
}
