package unnamed;

/**
 * A button in the given button style whose face is a label's text (the promo dialog's hint,
 * PromoCodeDialog, kind 1). It has no action of its own.
 */
public final class Button0 extends Button {

	/** The label whose text the button shows. */
	public final Label label;

	public final byte kind;

	public Button0(Resources style, Label label, byte kind) {
		super(style, label.getText());
		this.label = label;
		this.kind = kind;
	}
}
