package unnamed;

/**
 * Sets the sound of the edited document; null removes it.
 */
public final class SoundChangeAction extends FormattedMessage {
	public final SoundResource sound;

	public SoundChangeAction(SoundResource sound) {
		super("Audio[i18n]: Audio");
		this.sound = sound;
	}

	@Override
	public final void apply(CanvasDocument context, Consumer2 consumer) {
		context.setAudio(this.sound);
	}
}
