/*
 * Handles the closing choice of a balloon dialog. When index 0 is chosen, it reads the text,
 * shape, toggle, tail, value and target balloon from the form and submits a BalloonCommand through
 * the action's map host. If the action already holds a balloon, that balloon is edited; otherwise
 * a new one is created. Every choice dismisses the dialog.
 */
package unnamed;

public final class SendMessageAction implements ValueListener3 {
	public final BalloonEditAction editAction;
	public final TextAreaField textField;

	public final SelectBox shapeCombo;

	public final PressableButton toggleButton;

	public final SelectBox tailCombo;

	public final SelectBox valueCombo;

	public final ObjectList balloonList;

	public final SelectBox balloonCombo;

	public final Dialog dialog;

	/**
	 * The widgets are read only when onIndex runs, so the constructor keeps them as passed.
	 */
	public SendMessageAction(final BalloonEditAction BalloonEditAction, final MultiplayerSetupScreen TextAreaField, final SelectBox SelectBox,
			final PressableButton PressableButton, final SelectBox ComboField2, final SelectBox ComboField3, final ObjectList ObjectList,
		final SelectBox ComboField4,
		final Dialog dialog)
	{
		this.editAction = BalloonEditAction;
		this.textField = TextAreaField;
		this.shapeCombo = SelectBox;
		this.toggleButton = PressableButton;
		this.tailCombo = ComboField2;
		this.valueCombo = ComboField3;
		this.balloonList = ObjectList;
		this.balloonCombo = ComboField4;
		this.dialog = dialog;
	}

	/**
	 * Refresh notifications are ignored; only the final index choice matters.
	 */
	@Override
	public final void refresh() {
	}

	@Override
	public final void onIndex(final int selectedIndex) {
		if (selectedIndex == 0) {
			String text = this.textField.buildLocalizedText();
			// An empty form gives a balloon with empty text rather than null.
			if (text == null) {
				text = "";
			}

			final Shape drsShapeType = Shape.ALL[this.shapeCombo.selectedIndex];
			final boolean toggled = this.toggleButton.toggled;
			// Tail combo entry 0 is the extra "none" entry, so entry 3 maps to IndicatorStyle.ALL[2].
			final int selectedIndex2 = this.tailCombo.selectedIndex;
			// index 0 means no tail
			final IndicatorStyle drsTailType = (selectedIndex2 > 0) ? IndicatorStyle.ALL[selectedIndex2 - 1] : null;
			final int selectedIndex3 = this.valueCombo.selectedIndex;
			final int selectedIndex4 = this.balloonCombo.selectedIndex;
			// The balloon combo's index is used directly as an index into balloonList, so both
			// must list the balloons in the same order.
			final BalloonPopup target = (BalloonPopup) this.balloonList.get(selectedIndex4);
			final BalloonEditAction action = this.editAction;
			final BalloonPopup balloon = action.balloon;
			final MapHost mapHolder = action.mapHolder;
			// The first command form receives the existing balloon, which makes it an edit rather
			// than a new balloon.
			if (balloon != null) {
				mapHolder.execute(new BalloonCommand(mapHolder.getDocument().comicSource, this.editAction.balloon, text, drsShapeType, toggled,
					drsTailType, selectedIndex3, target));
			}
			else {
				mapHolder.execute(
					new BalloonCommand(mapHolder.getDocument().comicSource, text, drsShapeType, toggled, drsTailType, selectedIndex3, target));
			}
		}
		// The dialog closes for every index, so choices other than 0 close it without any change.
		this.dialog.dismiss();
	}
}
