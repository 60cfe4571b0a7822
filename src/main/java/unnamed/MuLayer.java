package unnamed;

/**
 * A themed layer look, made on a theme as GameUtils2.createMuLayer makes it (the way its neighbours
 * make a scroll layout on the second theme). Nothing creates one yet and no member of it is read
 * beyond the theme it holds.
 */
public final class MuLayer {
	public final ThemeFactory theme;

	public MuLayer(ThemeFactory theme) {
		this.theme = theme;
	}
}
