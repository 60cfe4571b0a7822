package unnamed;

/**
 * Installs the edit HUD images once their group has loaded: the menu, part and icon images become
 * the primary, secondary and tertiary textures of the editor's TileSet. Holders left empty (the
 * images load on desktop only) give null textures.
 */
public final class TaskCallbackA extends ThreadedUpdateTask {
	public final ValueHolder3 menu;
	public final ValueHolder3 part;
	public final ValueHolder3 icon;

	public TaskCallbackA(ValueHolder3 menu, ValueHolder3 part, ValueHolder3 icon) {
		this.menu = menu;
		this.part = part;
		this.icon = icon;
	}

	@Override
	public final void doUpdate() {
		TileSet tiles = new TileSet();
		tiles.primary = (Texture) this.menu.value;
		tiles.secondary = (Texture) this.part.value;
		tiles.tertiary = (Texture) this.icon.value;
		DisposableCache.install(tiles);
	}
}
