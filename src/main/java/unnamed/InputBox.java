package unnamed;

/**
 * The multi-line text area of a localized text input (a ChartPanel2): it holds at most maxLength
 * characters, and takes Enter, tab and carriage return as text only when line breaks are allowed.
 */
public final class InputBox extends AbstractTextEditor {
	public final ChartPanel2 panel;
	public final boolean allowLineBreaks;

	public InputBox(ChartPanel2 panel, GameSettingsHolder style, int maxLength, boolean allowLineBreaks) {
		super(style, "", maxLength);
		this.panel = panel;
		this.allowLineBreaks = allowLineBreaks;
	}

	@Override
	public final boolean isMultiLine() {
		return this.allowLineBreaks;
	}
}
