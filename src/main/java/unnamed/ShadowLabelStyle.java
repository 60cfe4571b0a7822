package unnamed;

/**
 * The text style of a shadowed caption (an unlock row's "available" label): a text block laid out
 * and painted as the theme's header block (SettingsView) is, from the same registered alignment.
 */
public final class ShadowLabelStyle extends TextBlock implements Markup {
	public ShadowLabelStyle(AlignedTextStyle style) {
		super(style);
	}
}
