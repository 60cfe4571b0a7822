package unnamed;

/**
 * Main-thread hand-off of one map tile that ProgressiveLoader has just read (step 3, one tile per
 * call): the tile is redrawn, and drawn again when the loader keeps caches, as RetainTask does for
 * the centre tile. An exception is logged and stored in errors[0] for the loader to rethrow.
 */
public final class TileTask extends DeadlineChecker {

	public final ProgressiveLoader loader;

	public final int index;

	public TileTask(ProgressiveLoader loader, int index) {
		super();
		this.loader = loader;
		this.index = index;
	}

	@Override
	public final void onExpired() {
		try {
			ImageResource tile = loader.bundle.host.tiles[this.index];
			if(tile != null) {
				tile.updateWith(null);
				if(loader.cacheEnabled) {
					tile.refresh();
				}
			}
		} catch (Exception e) {
			UiFactory.logFailure("Error retaining.", e);
			loader.errors[0] = e;
		}
	}
}
