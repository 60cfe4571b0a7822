package unnamed;

/** Row showing one player; it is enabled only while actions on that player are allowed. */
public final class TurnInfoPanel2 extends EntityRowBinder {
	public boolean actionable = true;

	public final ViewHost game;

	public final void setTurnInfo(final PlayerState state) {

		// Actions are allowed when the mode is not locked and either there is no local player, or
		// the local player is alive and has a trade route with this player.
		final boolean hasActiveTraderoute = !(((GameWorld) game.getWorld()).getMode().isLocked() || game.getPlayer() != null && (!game.getPlayer().alive || !game.getPlayer().tradeRoute.contains(state)));

		final SessionState2 profile;
		SessionState2 metadata = null;

		if (state != null) {
			if (state.tribe != null && AiDifficulty.isKnownKey(state.tribe))
				profile = AiDifficulty.findByKey(state.tribe).aiProfile;
			else {
				profile = game.findProfile(state.tribe);
				metadata = game.findMetadata(state.tribe);
			}
			bindRow(state, state.template.label, profile);
			bindLabel(metadata);
			// The row is enabled only when both the actionable flag and the trade-route check
			// allow it.
			setEnabledState(actionable && hasActiveTraderoute ? Enabled.ENABLED : Enabled.DISABLED);
		} else {
			// A null player clears the row and hides the divider, including its text and icon.
			bindRow(null, null, null);
			bindLabel(null);
			final DelegatingView2 divider = ((MatchInfoPanel) panel).divider;
			// The divider's text and icon are the view in its bordered frame (ContentHolder.setContent);
			// emptying the frame clears both. plainest.
			final BorderedElement content = ((ContentHolder) divider.owner).content;
			content.setContent(null);
			divider.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	/**
	 * Shows the player in the row as showUnit does (the account record as the pane's first identity,
	 * the nation's name as the title); the title is the translation of the nation's template label
	 * unless the nation has been renamed. A null player clears the row.
	 */
	public final void bindRow(final PlayerState state, final String label, final SessionState2 profile) {
		showUnit(state, null, profile);
		if (state != null && label != null && state.nameOverride == null) {
			((MatchInfoPanel) panel).titleField.setValue(Localizer.logger.translate(label));
		}
	}

	/** The same as setTurnInfo, under the name that the province panel shows its owner by. */
	public final void setNation(final PlayerState state) {
		setTurnInfo(state);
	}

	public TurnInfoPanel2(final ViewHost game, final ElementVisitor2 v, final boolean showAbilityList) {
		super((MatchInfoPanel)AppContext.factory.create(MatchInfoPanel.STYLE), game, showAbilityList);
		this.game = game;
		this.callback = new DispatchCallback(v, (byte)0);
	}

}
