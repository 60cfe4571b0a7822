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
}
