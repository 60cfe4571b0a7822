package unnamed;

/** Popup screen at a given position that shows a single content panel */
public abstract class BaseWidget2 extends PopupScreen {
	public final AutoSizedPanel panel;
	/** The renderer whose sprite stack holds the panel while the widget is open. */
	public final SceneRenderer scene;
	public short x;
	public short y;

	/**
	 * The coordinates are narrowed to short, so values beyond ±32767 wrap around.
	 */
	public BaseWidget2(SoundMarker callback, int x, int y, String caption) {
		super((SceneRenderer) MarkupText.dictionary.getCachedFont(SceneRenderer.renderPool));
		// The renderer that the popup shows (each call of the pool makes a new one): the panel goes on its sprite.
		SceneRenderer renderer = (SceneRenderer) this.getRenderer();
		this.scene = renderer;
		setText(caption);
		this.callback = callback;
		this.x = (short) x;
		this.y = (short) y;

		ScreenOffset offset = new ScreenOffset(this, x, y);
		panel = new AutoSizedPanel(AppContext.instance.getStyle(), null, offset);
		// The panel is pushed here and popped in close, so each widget must be closed exactly
		// once.
		renderer.sprite.push(panel);
	}

	public final void sendMessage(Content message) {
		panel.setContent(message);
	}

	/** The same as sendMessage, under the names that the dialogs use for their body. */
	public final void setContent(Content body) {
		sendMessage(body);
	}

	public final void setBody(Content body) {
		sendMessage(body);
	}

	public final void setContentPane(Content body) {
		sendMessage(body);
	}

	public final void addContent(Content body) {
		sendMessage(body);
	}

	public final void setContentPanel(Content body) {
		sendMessage(body);
	}

	public final void setRootContent(Content body) {
		sendMessage(body);
	}

	/** Changes the dialog's title, which the constructor sets from its caption. */
	public final void onShowLabel(String title) {
		setText(title);
	}

	@Override
	public void close() {
		((SceneRenderer) scene).sprite.pop();
	}
}
