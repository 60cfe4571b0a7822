package unnamed;

/**
 * The single-line text field of a localized text input (a ChartPanel2), holding at most
 * maxLength characters.
 */
public final class InputBoxAlt extends TextBuffer {
	public final ChartPanel2 panel;

	public InputBoxAlt(ChartPanel2 panel, LabelPanel style, int maxLength) {
		super(style, maxLength);
		this.panel = panel;
	}
}
