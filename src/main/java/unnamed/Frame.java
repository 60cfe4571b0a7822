package unnamed;

/**
 * The completion of the dialog frame graphic the theme loads from "xui_custom/" (DispatchTask):
 * the image (gfx_dialog.film, else gfx_dialog.png) and its config (gfx_dialog.cnf). A framed
 * dialog (ViewProviderPanel mode 2) draws the frame's background behind its menu. Errors and
 * progress go to the theme's actions callback, as the other custom graphics' steps do.
 */
public final class Frame extends LoadScreen {
	public final ScaledCallback actions;
	/** The loaded dialog image (a film or a texture). */
	public final ValueHolder3 image;
	/** The loaded config of the dialog image. */
	public final ValueHolder3 config;
	/**
	 * The patch drawn behind a framed dialog. The code does not show how the config cuts the image
	 * into it, so nothing builds it yet and it stays null.
	 */
	public SplitLayout background;

	public Frame(ScaledCallback actions, ValueHolder3 image, ValueHolder3 config) {
		this.actions = actions;
		this.image = image;
		this.config = config;
	}

	@Override
	public final void finish() {
		this.actions.onComplete();
	}

	@Override
	public final void fail(Exception reason) {
		this.actions.onError(reason);
	}

	@Override
	public final void update(float completion) {
		this.actions.onProgress(completion);
	}
}
