package unnamed;

/**
 * Restores the remembered window: on the render thread the window goes to the given size at the
 * position that the settings remember (-1 lets the system place it).
 */
public final class WindowSize extends DeadlineChecker {
	public final GameSettings settings;
	public final int width;
	public final int height;

	public WindowSize(GameSettings settings, int width, int height) {
		this.settings = settings;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void onExpired() {
		try {
			AppContext.getDisplay().enterWindowed(this.width, this.height, this.settings.windowedX, this.settings.windowedY);
		} catch (Exception e) {
			UiFactory.logError("Error restoring the window size.", e);
		}
	}
}
