package unnamed;

/**
 * Receives the boot clip for the boot state. The loader panel is revealed (and loading starts)
 * once the clip has played; without a clip it is revealed at once.
 */
public final class VideoCallback extends ErrorCallback {
    public final BootState boot;
    /**
     * The panel under the loader panel that the clip belongs to.
     */
    public final AlignedLayout anchor;

    /**
     * kind is the callback kind that the boot state passes; this class serves only the boot clip.
     */
    public VideoCallback(BootState boot, AlignedLayout anchor, byte kind) {
        this.boot = boot;
        this.anchor = anchor;
    }

    @Override
    public final void onResult(Object result) {
        VideoClip clip = (VideoClip) result;
        long duration = clip != null ? clip.getDuration() : 0L;
        this.boot.visibleAfter = GameContext.get().currentTime() + duration;
    }

    @Override
    public final void logError(Exception exception) {
        AppHelpers.logFailure("Error loading boot clip (continuing without it).", exception);
        this.boot.visibleAfter = GameContext.get().currentTime();
    }
}
