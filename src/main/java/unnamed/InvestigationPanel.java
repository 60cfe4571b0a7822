package unnamed;

/**
 * The panel of a nation row's view (InvestigationView.panel), as the nation row fills it
 * (PlayerPanelAdapter): it shows the nation with its icon and the record of the player behind
 * it, and the player's details, and tells its listener of a press. Its content (the view, whose
 * header the row binds to the game's host) is the concrete view's; the code shows no builder of
 * it, so the showing is left to that view.
 */
public abstract class InvestigationPanel {
	/** Told of a press on the row; the row sets it (CallbackHandler2 kind 1 over its PanelCallback kind 23). */
	public Object listener;

	/**
	 * The panel's view, a match row panel (MatchInfoPanel): its content adapter is limited to the
	 * game's host and holds the content pane with the display panel, as a match row's binder
	 * (EntityRowBinder kind 13) sets them up.
	 */
	public final Object view;

	protected InvestigationPanel(Object view) {
		this.view = view;
	}

	/**
	 * Shows the nation, its icon (the nation's images from the map, getNationInfo(template).icon, as
	 * the battle results rows show a nation) and the record of its player (an AI's profile for an
	 * AI nation); all null clears the panel.
	 */
	public abstract void showPlayer(PlayerState player, ImageResource icon, SessionState2 record);

	/**
	 * Shows the details of a human nation's player, a record as the host gives it; null (an AI
	 * nation, or no nation) shows none.
	 */
	public abstract void showDetails(SessionState2 details);
}
