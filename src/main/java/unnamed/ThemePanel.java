package unnamed;

/**
 * A picture widget over a whole texture (the store's header image beside its notice), drawn
 * through the default theme's image style; a null texture shows nothing.
 */
public class ThemePanel extends ImageWidget {

	public ThemePanel(Texture host) {
		super(host != null ? new ImageDrawable(host) : null);
	}
}
