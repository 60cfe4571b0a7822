package unnamed;

/**
 * A captioned button that belongs to a screen (the broadcast screen's "Broadcast" button). The
 * screen sets its state (setButtonState) and its click listener; a press reports the button as
 * the chosen entry 0 to the listener (ValueListener3.onIndex), as a dialog reports its buttons.
 */
public class LabeledButton extends Button {

	/** The screen that the button belongs to. */
	public final Object owner;

	/** The kind the screen made the button with. */
	public final byte variant;

	/** Hears the clicks; null hears none. */
	public ValueListener3 clickListener;

	public LabeledButton(Object owner, IconLabelView style, CharSequence caption, byte variant) {
		super(style, caption, null, null);
		this.owner = owner;
		this.variant = variant;
		this.runnable = this::click;
	}

	/** Enables or disables the button (Enabled.DISABLED greys it out and ignores presses). */
	public void setButtonState(Enabled state) {
		this.setState(state);
	}

	private void click() {
		if (this.clickListener != null) {
			this.clickListener.onIndex(0);
		}
	}
}
