/*
 * Asks the user to confirm deleting a game. onAction builds a translated title and question, adds
 * a refund note when it applies, and shows a two-button inquiry dialog with Delete first and
 * Cancel second. The note is added only when the game's current step has setup fees. The answer
 * goes to a listener built on this screen. game must be set before onAction runs, since its
 * current step is read without a null check.
 */
package unnamed;

public final class DeleteGameScreen extends CoinsScreenBase
{
	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 11);
	public ProgressTracker2 game;
	public PlayRoomController owner;
	public MultiListener2 deleteListener;

	public DeleteGameScreen(Object env, byte size) {
		super(env, size);
	}

	@Override
	public final void onAction(UiHost s, int actionIndex, int amount)
	{
		MessageType messageType = MessageType.INQUIRY;
		String title = Localizer.logger.translate("DeleteGame[i18n]: Delete Game");
		String text = "DeleteGameConfirmNonReversibleETC[i18n]: Do you really want to delete the game? This action" +
			" is non-reversible.";
		String note;
		{
			// The note stays empty unless setup fees apply, so appending it later changes nothing
			// in that case.
			note = "";
			if (game.currentStep.hasSetupFees())
			{
				StringBuilder builder = new StringBuilder("\n\n");
				note = BrushFactory.appendTranslatedTo(
					Localizer.logger,
					"DeleteGameConfirmSetupRefunded[i18n]: {LINE}Note{/LINE}: game setup fees will " +
						"be fully refunded if there were any.",
					builder);
			}
		}
		text = Localizer.logger.translate(text) + note;
		// The main text is translated before the note is appended, since the note is already
		// translated.
		String message = text;
		MultiListener2 listener = new MultiListener2(this, (byte) 22);
		CharSequence[] buttons = {Localizer.logger.translate("Delete[i18n]: Delete"),
								  Localizer.logger.translate("Cancel[i18n]: Cancel")};
		GdxUtils.showDialog(messageType, title, message, listener, buttons);
	}
}
