package unnamed;

/**
 * A vertical box whose layout style comes from the host owner's style config.
 */
public final class VerticalPanel extends BoxLayoutPanel {
	public final ClippedPanel host;

	public VerticalPanel(LayoutSizer borderRadius, ClippedPanel host, int spacing) {
		super(borderRadius, Orientation.VERTICAL, spacing);
		this.host = host;
	}

	@Override
	public final void applyTheme(ThemeFactory theme) {
		// The sizer is rebuilt on every layout pass, so changes to the owner's style take effect.
		this.applyLayout(theme, new LayoutSizer(this.host.owner.getStyleConfig(), (byte) 5));
	}

	/**
	 * The choice that a pressed item stands for, as the list's model takes it: the item's place
	 * among the rows (the model's select).
	 */
	public final int buildSelection(PushButtonControl item) {
		return indexOfChild(item);
	}
}
