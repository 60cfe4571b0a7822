/*
 * Builds a screen with a titled options panel that holds the ballot panel in a vertical box padded
 * by 75, 75, 0 and 10. It then sets the display range to 356 and 90.
 */
package unnamed;

public final class ElectionScreen extends GamePanelPresenter {
	public final BallotPanel2 electionPanel;

	public ElectionScreen(ViewHost parent, Resettable2 screen, PropertyController controller) {
		super(screen);
		BoxLayoutPanel content = AppHelpers.createVerticalBox();
		this.electionPanel = new BallotPanel2(parent, null, controller, true);
		content.addChild(this.electionPanel, true);
		GameOptionsPanel panel = new GameOptionsPanel(LogSettings.logger.translate("Election[i18n]: Election"), AppHelpers.createPaddedBox(content, 75, 75, 0, 10));
		super.setDisplayRange(356, 90, panel);
	}
}
