package unnamed;

public final class AvatarPanel extends CoinsScreenBase {

	public static final PartFactory TYPE = new PartFactory((byte) 3);

	public final Button icon;

	public final LevelNodeView container;

	public KeyCode mappedKey;

	public KeyCode inputKey;

	public KeyboardSkin clickHandler;

	/** The button's label shows the key; a discarded key clears it here. */
	public final Button keyLabel;

	/** The root window that the "Push Key" prompt opens on. */
	public final UiApplication stage = AppHelpers.app;

	/**
	 * The negative left and right padding lets the icon skin extend past its box.
	 */
	public AvatarPanel(Context4 yy, GridLayoutBuilder h) {
		super(yy, (byte) 9);
		icon = new Button(h.build(Insets2.of(-50, -50, 8, 11)), null, null, null);
		icon.action = new KeyboardSkin(this, (byte) 16);

		container = new LevelNodeView(this, icon, (byte) 7);
		keyLabel = icon;
	}

	/**
	 * The mapped key takes precedence over the input key; with neither set the label is cleared.
	 */
	public final void refresh() {
		KeyCode value = mappedKey;
		if (value != null) {
			icon.setLabelText(MarkupText.toCharSequence(MarkupText.dictionary.toKeyTag(value, false)));
			return;
		}
		value = inputKey;
		if (value != null) {
			icon.setLabelText(MarkupText.toCharSequence(MarkupText.dictionary.toKeyTag(value, false)));
			return;
		}
		icon.setLabelText(null);
	}

	@Override
	public Content getContent() {
		return container;
	}

}
