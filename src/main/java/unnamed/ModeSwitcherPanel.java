package unnamed;

/**
 * A content shown over a fill colour in the view of a WindowSettings: the mode switcher of a
 * product row (ProductPanel), which the product list and the row's unlock task show in place of
 * the buy button or hide. Every view call goes to the settings' content (DelegatingView2).
 */
public class ModeSwitcherPanel extends DelegatingView2 {
	/** The view that shows the content. */
	public final WindowSettings settings;

	/** The fill colour behind the content (ARGB). */
	public final int fillColor;

	public ModeSwitcherPanel(final WindowSettings settings, final Content content, final int fillColor) {
		super(settings);
		this.settings = settings;
		this.fillColor = fillColor;
		settings.show(content, fillColor);
	}
}
