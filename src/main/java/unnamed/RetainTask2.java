/*
 * When the deadline expires, draws the loader's tile at index with the hover tint, then retains it
 * only if the loader has caching enabled. Any failure is logged and stored as the loader's first
 * error, and it is not thrown.
 */
package unnamed;

public final class RetainTask2 extends DeadlineChecker {
    public final ProgressiveLoader owner;
    public final int index;

    public RetainTask2(ProgressiveLoader loader, int index) {
        this.owner = loader;
        this.index = index;
    }

    @Override
    public final void onExpired() {
        ProgressiveLoader loader = this.owner;
        try {
            ImageResource image = loader.bundle.host.tiles[this.index];
            image.drawWith(null, ModMusicAssets.hoverTint);
            if (loader.cacheEnabled) {
                image.retain();
            }
        } catch (Exception e) {
            AppHelpers.logFailure("Error retaining.", e);
            loader.errors[0] = e;
        }
    }
}
