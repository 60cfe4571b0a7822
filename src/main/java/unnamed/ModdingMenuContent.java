package unnamed;

/**
 * The Editor entry of the modding menu (ModdingDownloadButton mode 1 opens that menu with this one
 * entry): it opens the map editor over the menu with no map loaded, as the main menu's developer
 * dial does (UpdateAction). Where the editor's tile set is not available the launcher says that
 * the editor needs a desktop install (MapEditorLauncher).
 */
public final class ModdingMenuContent extends TabButton {
	public final MenuScreen owner;

	public ModdingMenuContent(MenuScreen owner) {
		// The modding colour of the entry that opened the menu; 13 is the icon slot between the
		// modding (12) and history (14) icons.
		super("MapEditor[i18n]: Editor", -11776, false, 13);
		this.owner = owner;
	}

	@Override
	public final void activate() {
		new MapStateEditor(this.owner, false).apply(null);
	}
}
