/*
 * Finishes or fails one of several profile and relation requests, chosen by kind, reporting
 * through the progress label in callback and the object in payload. finish updates the requesting
 * view for each kind. fail shows the error in a popup and, for kind 1, also turns the view
 * inactive.
 */
package unnamed;

public final class TaskCallback5 extends BaseTask {

	public final Object payload;
	public final TextLabel callback;
	public final byte kind;

	public TaskCallback5(Object payload, TextLabel bv, byte kind_) {
		kind = kind_;
		this.payload = payload;
		this.callback = bv;
	}

	@Override
	public final void finish() {
		switch (kind) {
		case 0: {
			StartAction h = new StartAction(this);
			// Kind 0 posts a StartAction to the context and leaves the label open.
			GameContext.current().post(h);
			return;
		}

		case 1: {
			callback.close();
			ToggleableView d = (ToggleableView) ((DeferredCallback) payload).target;
			d.setActive(false);
			ProfileView view = (ProfileView) d.model.target;
			ActionDispatcher5 ch = (ActionDispatcher5) view.data;

			// The follow-up request runs only when the profile view has data; the panel is
			// refreshed either way.
			if (ch != null) {
				StringBuilder b = new StringBuilder();
				TextLabel bv = Formatter.showProgress(LogSettings.logger, "requesting[i18n]: requesting", b, "...", false);
				LoginPanel r = ((CollectedDataTask) ch.target).owner;
				((AppModel) r.session.model).api.request(r.userId)
						.then(new ActionCallback(ch, bv, (byte) 2), AccessRules.CREW_WARNING);
			}

			d.panel.refresh();
			return;
		}

		case 2: {
			callback.close();
			UserRelationAction b = (UserRelationAction) ((EventRouter) payload).owner;
			b.firstButton.setState(Enabled.DISABLED);
			// The first button is disabled and the second enabled, highlighted when the session
			// type is PEER; kind 3 swaps the two.
			b.secondButton.setState(b.session.getType() == UserType.PEER ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
			b.owner.status.label().setText(LogSettings.logger.translate("UserAdded[i18n]: User Added"));
			return;
		}

		case 3: {
			callback.close();
			UserRelationAction b = (UserRelationAction) ((EventRouter) payload).owner;
			b.firstButton.setState(b.session.getType() == UserType.PEER ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
			b.secondButton.setState(Enabled.DISABLED);
			b.owner.status.label().setText(LogSettings.logger.translate("UserBlocked[i18n]: User Blocked"));
			return;
		}

		// Any other kind disables the clan dialog's button and sets the membership-requested
		// status text.
		default: {
			callback.close();
			ClanDialogAction b = (ClanDialogAction) ((EventRouter) payload).owner;
			b.owner.setState(Enabled.DISABLED);
			b.handler.status.label().setText(LogSettings.logger.translate("MembershipRequested[i18n]: Membership Requested"));
			return;
		}
		}
	}

	@Override
	public final void fail(Exception throwable) {
		switch (kind) {
		case 0: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 1: {
			// Kind 1 also turns the view inactive, as finish does, before the popup.
			callback.close();
			((ToggleableView) ((DeferredCallback) payload).target).setActive(false);
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 2: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 3: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		default: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}
		}
	}
}
