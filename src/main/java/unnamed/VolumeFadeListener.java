package unnamed;

/**
 * First phase of a load state: reports its share of the progress to the load state and, once it
 * finishes, has the state's owner load the game through CallbackDispatcher kind 11.
 */
public final class VolumeFadeListener extends LoadScreen {
    public final LoadState owner;
    public final float volumeScale;

    public VolumeFadeListener(LoadState owner) {
        this.owner = owner;
        // Low-end devices give this phase 0.95 of the progress; others give it none.
        this.volumeScale = GameContext.isLowEndDevice() ? 0.95F : 0.0F;
    }

    @Override
    public final void fail(Exception e) {
        GdxUtils.showThrowablePopup(e, new ActionTask2(this, (byte) 1));
    }

    @Override
    public final void finish() {
        this.owner.owner.accept(new CallbackDispatcher(this, (byte) 11));
    }

    @Override
    public final void update(float f) {
        this.owner.progress = this.volumeScale * f;
    }
}
