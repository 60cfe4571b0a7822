/*
 * Screen that shows a ChessPanel built from the context's cached default-alignment panel. The
 * panel is wrapped in a hover text node, then in a padded box, which getContent returns.
 */
package unnamed;

public final class SettingsScreen3 extends CoinsScreenBase {

	public SettingsScreen3(IconLinkResolver appContext) {
		super(appContext, (byte)9);

		// Fetched by the DEFAULT_ALIGNMENT key and cast, so the cached object must be an
		// AnchoredPanel.
		AnchoredPanel defaultAlign = (AnchoredPanel) appContext.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT);
		this.settings = new ChessPanel(defaultAlign);
		ThemeFactory allThemes = AppContext.themes;
		this.source = new HoverTextNode(GameUtils2.createHoverStyle(allThemes, allThemes), this.settings, null);

		this.root = AppHelpers.createPaddedBox(this.source, 0, 0, 4, 4);
	}

	/** Factory type for settings screen 3. */
	public static final ScreenFactory SETTINGS_TYPE = new ScreenFactory((byte)21);

	/** The outer root. */
	public final ComponentHandle root;

	public final HoverTextNode source;
	public final ChessPanel settings;

	/** Returns the root container of the screen. */
	@Override
	public final Content getContent() {
		return this.root;
	}

}
