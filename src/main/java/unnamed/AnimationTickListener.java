/*
 * Subclass of SoundClip2 whose playSound ignores its float argument and logs the stored target
 * node to the client log.
 */
package unnamed;

public final class AnimationTickListener extends SoundClip2 {

    public final FileNode target;

    public AnimationTickListener(FileNode node) {
        super();
        this.target = node;
    }

    @Override
    public final void playSound(float f) {
        ClientState.getLog().logMessage(this.target);
    }
}
