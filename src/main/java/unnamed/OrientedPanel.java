/*
 * A view component wrapped around a Label layout root, with an orientation fixed at construction
 * that defaults to HORIZONTAL. Constructors without a Label create one from the app theme, and
 * applyTheme swaps in a new Label built from the theme factory.
 */
package unnamed;

public class OrientedPanel extends ViewComponent {

	public final Orientation orientation;

	/** The orientation a separator has unless told otherwise. */
	public static final Orientation HORIZONTAL = Orientation.HORIZONTAL;

	public OrientedPanel() {
		this(UiUtils.createLabel(AppContext.theme, AppContext.theme));
	}

	public OrientedPanel(Label provider) {
		this(provider, Orientation.HORIZONTAL);
	}

	public OrientedPanel(Orientation orientation) {
		this(UiUtils.createLabel(AppContext.theme, AppContext.theme), orientation);
	}

	public OrientedPanel(Label provider, Orientation orientation) {
		super(provider);
		this.orientation = orientation;
	}

	@Override
	public final Label getLayoutRoot() {
		// The cast holds as long as the root stays a Label, which applyTheme keeps true.
		return (Label) layoutRoot;
	}

	@Override
	public final void applyTheme(ThemeFactory m) {
		replaceLayoutRoot(new Label(m));
	}

}
