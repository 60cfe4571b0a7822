package unnamed;

/**
 * Scales the scene volume with load progress and posts a callback once loading finishes.
 */
public final class VolumeFadeListener extends LoadScreen {
    public final DispatchTask owner;
    public final float volumeScale;

    public VolumeFadeListener(DispatchTask owner) {
        this.owner = owner;
        // Low-end devices fade to 0.95 of progress; others keep volume at 0 whatever the progress.
        this.volumeScale = GameContext.isLowEndDevice() ? 0.95F : 0.0F;
    }

    @Override
    public final void fail(Exception e) {
        GdxUtils.showThrowablePopup(e, new ActionTask2(this, (byte) 1));
    }

    @Override
    public final void finish() {
        ((GameScene) ((SceneHost) this.owner.target).target).scheduler.post(new CallbackDispatcher(this, (byte) 11));
    }

    @Override
    public final void update(float f) {
        ((GameScene) ((SceneHost) this.owner.target).target).volume = this.volumeScale * f;
    }
}
