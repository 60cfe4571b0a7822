package unnamed;

/**
 * A row of text buttons side by side, whose states a handler sets by index (ConfirmPanel.buttons;
 * ActionHandler.execute3 disables the first one).
 */
public final class ButtonRow {
	/** The row laid out in the panel. */
	public final BoxLayoutPanel row;

	/** The buttons, in the order of their texts. */
	public final Button[] buttons;

	/** One button per text, each running the same action when pressed; spacing as the panel's box (8). */
	public ButtonRow(CharSequence[] texts, Callback5 action) {
		this.row = AppHelpers.createHorizontalBoxSpaced(8);
		this.buttons = new Button[texts.length];
		for (int i = 0; i < texts.length; i++) {
			Button button = new Button(texts[i]);
			button.action = action;
			this.buttons[i] = button;
			this.row.addChild(button, false);
		}
	}

	/** The state of the button at index. */
	public final void setState(int index, Enabled state) {
		this.buttons[index].setState(state);
	}
}
