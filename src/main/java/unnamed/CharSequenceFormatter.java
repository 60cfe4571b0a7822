package unnamed;

/**
 * The click sound of a button look as the theme hands it out for an icon look that is built by
 * hand (ThemeFactory.getFormatter; ListPanel5's table button): IconObject passes it on as the
 * look's sound.
 */
public final class CharSequenceFormatter {
	public final SoundPlayer sound;

	public CharSequenceFormatter(SoundPlayer sound) {
		this.sound = sound;
	}
}
