package unnamed;

public final class SceneRenderer extends CoinsScreenBase {
	public static final ElementFactory5 renderPool = new ElementFactory5((byte) 22);
	public final ModeDelegate sprite;
	/** This renderer, under the name its sprite (ModeDelegate mode 1) reads the popup through. */
	public final SceneRenderer layer = this;
	/**
	 * The popup screen shown on this renderer, which the sprite shows again when it is dismissed
	 * and hides when it is detached.
	 */
	public PopupScreen popup;

	/**
	 * Uses the recorder's target as the widget's style when a recorder is given, and the app's
	 * default widget otherwise.
	 */
	public SceneRenderer(IconLinkResolver resolver, ActionRecorder recorder) {
		super(resolver, (byte) 9);
		ChildWidget widget;
		if (recorder != null) {
			Object layoutKey = ChildWidget.LAYOUT_KEY;
			ButtonStyle3 style = (ButtonStyle3) recorder.target;
			widget = new ChildWidget(style);
		} else {
			// Fails fast with a NullPointerException when both resolver and recorder are null.
			resolver.getClass();
			widget = AppContext.current.newRoundedLayer();
		}

		this.sprite = new ModeDelegate(this, widget, (byte) 1);
	}

	@Override
	public final void drawContent(TextLayout2 layout, int x, int y) {
		layout.open(this.sprite);
	}
}
