package unnamed;

/**
 * A button's tooltip (Button.setTooltip), made by Util.tooltipFor around what it shows: the
 * settings page's proxy edit button gives its pencil icon, the icon picker's button a preview of
 * the picked icon (IconPreview).
 */
public final class ButtonTooltip {
	/** What the tooltip shows. */
	public final Object content;

	public ButtonTooltip(Object content) {
		this.content = content;
	}
}
