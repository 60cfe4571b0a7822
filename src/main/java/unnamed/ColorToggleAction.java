package unnamed;

/**
 * Applies one colour-channel toggle of the frame editor to the edited sprites' flags. Buttons 0 to
 * 3 stand for flag bits 8, 4, 2 and 1; a toggled button clears its bit and an untoggled one sets
 * it (as FlagStateItem shows the bit), as one undoable edit.
 */
public final class ColorToggleAction extends AppContext {

	public final InterpolationPanel frame;
	public final int channelIndex;
	public final PressableButton[] buttons;

	public ColorToggleAction(InterpolationPanel frame, int channelIndex, PressableButton[] buttons) {
		this.frame = frame;
		this.channelIndex = channelIndex;
		this.buttons = buttons;
	}

	@Override
	public final void activate() {
		MapHost editor = this.frame.editor;
		int flag = 8 >> this.channelIndex;
		boolean cleared = this.buttons[this.channelIndex].toggled;
		editor.apply(new FrameFlagAction(editor.getDocument().movieSource, cleared ? 0 : flag, cleared ? flag : 0, editor.sprites()));
	}
}
