package unnamed;

/**
 * A text layer as the theme builds it (ThemeFactory.newTextLayer): made on the provider that the
 * theme holds under KEY, with a render mode and a render target that the theme sets after.
 */
public final class TextLayer {
	/** The style key, an identity key as the other layers' keys (ModeDispatcher2 mode 16). */
	public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);

	public final TextLayerProvider provider;
	/** The state look it draws in (normal, rollover, pushed), as the button looks keep it (ActionMode). */
	public ActionMode renderMode;
	public Object renderTarget;

	public TextLayer(TextLayerProvider provider) {
		this.provider = provider;
	}
}
