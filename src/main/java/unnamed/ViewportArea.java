package unnamed;

/**
 * The window's bounds as the settings remember them (-1 for a position that the system picks);
 * update() writes them into the settings.
 */
public final class ViewportArea {
	public final GameSettings settings;
	public int x;
	public int y;
	public int width;
	public int height;

	public ViewportArea(GameSettings settings) {
		this.settings = settings;
		this.x = settings.windowedX;
		this.y = settings.windowedY;
		this.width = settings.windowedW;
		this.height = settings.windowedH;
	}

	public final void update() {
		settings.windowedX = this.x;
		settings.windowedY = this.y;
		settings.windowedW = this.width;
		settings.windowedH = this.height;
	}
}
