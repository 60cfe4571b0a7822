/*
 * Handles the three outcomes of a bundle prompt on the pack browser. On accept it deletes the
 * bundle's file, removes its key from the store's cache index and reloads the packs. On reject it
 * follows the load task's panel to the pending maps view, refreshes its title and, when a mode
 * handler and an application are present, loads a preview of the bundle's file into a new editor.
 * On close it re-applies the browser's filters.
 */
package unnamed;

public final class BundleActionHandler implements ResultCallback11, CloseListener {
	public final byte mode;
	public final PackBrowserScreen owner;

	public BundleActionHandler(PackBrowserScreen owner, byte mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onAccepted(ListenerBinding finder) {
		PackBrowserScreen screen = owner;
		PlayMappingStore store = (PlayMappingStore) screen.app.networkService;
		// A failed delete is only logged; the cache entry is still removed and the pack list is
		// still reloaded, so the bundle leaves the list even if its file remains.
		try {
			finder.scope.delete();
		} catch (Exception e) {
			UiFactory.logError("Error deleting bundle.", e);
		}
		store.cacheIndex.remove(finder.timeline.getKey());
		screen.reloadPacks();
	}

	@Override
	public final void onRejected(ListenerBinding finder) {
		ActionTask5 task = (ActionTask5) ((ConfigPanel2) owner.loadTask.target).payload;
		// Each link in the chain can be missing, and a null at any step stops the rejection
		// handling without an error.
		if (task != null) {
			PendingMapsView mapsView = (PendingMapsView) task.target;
			mapsView.titleLabel.refresh();
			ModeHandler handler = (ModeHandler) ((PageLauncher) mapsView.mapList.target).payload;
			if (handler != null) {
				ScreenCommand.refreshCurrent();
				NavigationController app = App.application;
				if (app != null) {
					MenuScreen menu = new MenuScreen();
					FileNode scope = finder.scope;
					new MapStateEditor(menu, true).loadPreview(scope);
				}
			}
		}
	}

	@Override
	public final void onClose() {
		// Mode 1 and every other mode both just re-apply the filters.
		switch (this.mode) {
			case 1: {
				owner.applyFilters();
				break;
			}
			default: {
				owner.applyFilters();
				break;
			}
		}
	}
}
