package unnamed;

/**
 * A text line of a dialog (ScreenFactory7 kind 3, the user verification dialog: the line over its
 * username and password fields), filling the width of its column as a dialog's box does
 * (AlignedLayout). The label style and the kind are kept as the dialog gives them; the text widget
 * draws in its own style. Plainest: no other layout of the line is shown.
 */
public final class TextLineBox extends AlignedLayout {
	/** The label style the dialog gives for the line. */
	public final SelectionPanel labelStyle;
	public final byte kind;

	public TextLineBox(SelectionPanel labelStyle, TextWidget2 text, byte kind) {
		super(text);
		this.labelStyle = labelStyle;
		this.kind = kind;
	}
}
