package unnamed;

/**
 * The dialog that asks before the turn ends (TaggedCallback4's end-turn button when confirmation
 * is on): four warning rows that the button shows or hides before it opens the dialog (no action
 * made this turn, no real move, unused, a hint still pending), an End Turn button (ActionCommand
 * kind 9: closes, ends the turn, syncs the play state) and a Cancel button that only closes.
 */
public final class EndTurnDialog extends SizedDialog {
	public final DefaultPanel firstRow;
	public final DefaultPanel secondRow;
	public final DefaultPanel thirdRow;
	public final DefaultPanel fourthRow;

	public EndTurnDialog(ViewHost game, SoundMarker listener, StatePlayHolder holder) {
		super(game, listener, Localizer.logger.translate("EndTurn[i18n]: End Turn"));
		BoxLayoutPanel content = UiFactory.createVerticalBox();
		this.setBody(content);
		this.firstRow = row(content, "EndTurnNoActionsETC[i18n]: You have not done anything this turn.");
		this.secondRow = row(content, "EndTurnNoMovesETC[i18n]: You have not moved or given any orders this turn.");
		this.thirdRow = row(content, "EndTurnUnusedETC[i18n]: Some of your units have not acted yet.");
		this.fourthRow = row(content, "EndTurnHintPendingETC[i18n]: There are still hints waiting for you.");
		BoxLayoutPanel buttons = UiFactory.createHorizontalBox();
		content.addChild(buttons, false);
		HighlightButton endButton = new HighlightButton(Localizer.logger.translate("EndTurn[i18n]: End Turn"), null, true);
		endButton.action = new ActionCommand(this, holder, (byte) 9);
		buttons.addChild(endButton, true);
		HighlightButton cancelButton = new HighlightButton(Localizer.logger.translate("Cancel[i18n]: Cancel"));
		cancelButton.action = new BaseAction() {
			@Override
			public void run() {
				close();
			}
		};
		buttons.addChild(cancelButton, true);
	}

	private static DefaultPanel row(BoxLayoutPanel content, String text) {
		DefaultPanel row = new DefaultPanel(new TextLabel6(Localizer.logger.translate(text)));
		content.addChild(row, false);
		return row;
	}
}
