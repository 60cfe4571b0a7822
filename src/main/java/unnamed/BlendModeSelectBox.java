package unnamed;

/**
 * The blend mode list of the frame editor's settings (InterpolationPanel): one entry per
 * BlendMode in BlendMode.ALL order. Like the frame's flag buttons beside it, it follows the first
 * selected frame: disabled while no frame is selected, otherwise showing that frame's blend mode.
 * Choosing an entry goes to the list's listener, which applies it to the selected frames.
 */
public final class BlendModeSelectBox extends SelectBox {
	public final InterpolationPanel owner;

	public BlendModeSelectBox(InterpolationPanel owner, ListModel style, int capacity) {
		super(style, capacity);
		this.owner = owner;
	}

	@Override
	public final void onInput(Canvas event) {
		super.onInput(event);
		MapHost editor = this.owner.editor;
		if (editor.getCount() < 1) {
			setEnabledState(Enabled.DISABLED);
			return;
		}
		setEnabledState(Enabled.ENABLED);
		// The entries follow BlendMode.ALL, which is values(), so an ordinal is an entry index.
		setSelectedIndex(editor.getSettingsFlags().getBlendMode().ordinal());
	}
}
