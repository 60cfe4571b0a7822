package unnamed;

/**
 * The panel of a nation row's view (InvestigationView.panel), as the nation row fills it
 * (PlayerPanelAdapter): a match row binder (EntityRowBinder kind 13 over a MatchInfoPanel, its
 * view), as the turn-info rows (TurnInfoPanel2) show a player: the nation and the record of its
 * player (showUnit), and the player's details as the second identity (bindLabel). The row limits
 * the content adapter to the game's host and tells the listener of a press.
 */
public class InvestigationPanel extends EntityRowBinder {
	/** Told of a press on the row; the row sets it (CallbackHandler2 kind 1 over its PanelCallback kind 23). */
	public Object listener;

	public InvestigationPanel(MatchInfoPanel view) {
		super(view);
	}

	/**
	 * Shows the nation, its icon (the nation's images from the map, getNationInfo(template).icon, as
	 * the battle results rows show a nation) and the record of its player (an AI's profile for an
	 * AI nation); all null clears the panel. As showUnit shows a unit's nation.
	 */
	public final void showPlayer(PlayerState player, ImageResource icon, SessionState2 record) {
		showUnit(player, icon, record);
	}

	/**
	 * Shows the details of a human nation's player, a record as the host gives it; null (an AI
	 * nation, or no nation) shows none. As the turn-info rows show it (bindLabel).
	 */
	public final void showDetails(SessionState2 details) {
		bindLabel(details);
	}
}
