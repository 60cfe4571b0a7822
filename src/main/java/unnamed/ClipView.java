package unnamed;

/**
 * The boot clip as the boot screen shows it (SwitchCallback.showBootClip): the clip, which may be
 * null when it failed to load, for the panel that plays it.
 */
public final class ClipView {
    public final VideoClip clip;

    public ClipView(VideoClip clip) {
        this.clip = clip;
    }
}
