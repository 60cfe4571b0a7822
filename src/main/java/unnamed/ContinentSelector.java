package unnamed;

/**
 * The options panel (GameOptionsPanel) under the name that its builders use: a forwarding view of
 * a screen, a session channel row with its time source, or the translator settings of a value
 * panel, whose chosen translators getSelection builds. Needs GameOptionsPanel to be open for
 * extension.
 */
public class ContinentSelector extends GameOptionsPanel {

	/** The installed view model under the name the translator dialog reads its value panel by. */
	public final Object page = this.model;

	public ContinentSelector(SessionChannel channel, TimeSource page, boolean enabled, boolean highlighted) {
		super(channel, page, enabled, highlighted);
	}

	public ContinentSelector(TimeSource page, boolean highlighted) {
		super(page, highlighted);
	}

	public ContinentSelector(ValuePanel panel) {
		super(panel);
	}

	public ContinentSelector(CoinsScreenBase screen) {
		super(screen);
	}

	/** The translators that the dialog's toggles and keys choose, or null when a key is missing. */
	public final RetryingTranslator getSelection() {
		return buildTranslators();
	}
}
