package unnamed;

/**
 * Builds the tooltips that the settings page gives its buttons (SettingsPage: the proxy edit
 * button and the icon picker's button).
 */
public final class Util {
	private Util() {
	}

	/** The tooltip that shows content. */
	public static ButtonTooltip tooltipFor(Object content) {
		return new ButtonTooltip(content);
	}
}
