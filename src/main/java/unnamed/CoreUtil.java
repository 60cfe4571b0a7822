package unnamed;

/**
 * Writes the settings that the background daemon reads at its start.
 */
public final class CoreUtil {
	private CoreUtil() {
	}

	/**
	 * Stores the user whose games the notification daemon polls (the logged-in user's key, in its
	 * codec form) in the daemon's file, replacing what it held; the progress callback, when given,
	 * hears full progress once the file is written.
	 */
	public static void applyConfig(MapTexture user, FileNode file, ErrorCallback progress) throws WrappedIoException {
		LayoutBase.write(MapTexture.CODEC.encode(user), file, progress);
	}

	/**
	 * Draws the minimap of a map layer (MapLayer.applyOverlay): the map's own picture (its tile
	 * grid's background, which TileGrid.draw draws at full size) scaled to the layer's width and
	 * height. Plainest: no code shows how the minimap colours the provinces by the painter's mode
	 * or marks the highlighted, hovered and selected nations and the cursor province, so only the
	 * picture is drawn.
	 */
	public static void drawMap(Canvas canvas, MapModel model, GameWorld game, int width, int height, Layout2 painter,
			PlayerState highlight, PlayerState hover, PlayerState selected, Province cursor, StateKey renderer, MapLayer layer) {
		if (model == null || model.host == null || model.host.width <= 0 || model.host.height <= 0) {
			return;
		}
		canvas.pushScale((float) width / model.host.width, (float) height / model.host.height);
		model.host.draw(canvas);
		canvas.pop();
	}
}
