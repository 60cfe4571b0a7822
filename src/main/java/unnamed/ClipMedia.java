package unnamed;

/**
 * The playback state of a clip's media (VideoClip.media): whether it can be played, which the boot
 * screen asks to keep a playable clip up a little longer.
 */
public final class ClipMedia {
    public boolean playable;

    public final boolean isPlayable() {
        return this.playable;
    }
}
