package unnamed;

/**
 * The separator bars a theme gives panels: one drawable and insets for a horizontal bar and one
 * for a vertical bar. A theme registers it under Label.STYLE_KEY, where a separator label looks
 * it up.
 */
public final class PanelStyle implements ActionSupplier {
	/** No visible bars and no insets. */
	public static final PanelStyle DEFAULT = new PanelStyle(NoOpListener3.INSTANCE, Insets2.ZERO, NoOpListener3.INSTANCE, Insets2.ZERO);

	public final Drawable horizontalBar;
	public final Insets2 horizontalInsets;
	public final Drawable verticalBar;
	public final Insets2 verticalInsets;

	public PanelStyle(Drawable horizontalBar, Insets2 horizontalInsets, Drawable verticalBar, Insets2 verticalInsets) {
		this.horizontalBar = horizontalBar;
		this.horizontalInsets = horizontalInsets;
		this.verticalBar = verticalBar;
		this.verticalInsets = verticalInsets;
	}

	@Override
	public final Object get() {
		return Label.STYLE_KEY;
	}
}
