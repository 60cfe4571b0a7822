/*
 * Wraps a libGDX Sound for one clip, either as one-shot plays or as a single looping instance
 * whose id is kept in loopId. Every method checks that it runs on the render thread and logs,
 * rather than throws, any failure from the Sound. Volumes are raised to the power 1.7 before use,
 * so 0.5 plays at about 0.31.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;

public final class SoundClip extends SoundClip2 {
    public Sound sound;
    public boolean looping = false;
    public long loopId;

    public SoundClip(Sound sound) {
        this.sound = sound;
    }

    @Override
    public final void onFinished() {
        GdxUtils.checkRenderThread();

        try {
            this.sound.dispose();
        } catch (Throwable t) {
            AppHelpers.logFailure("Error during audio operation.", t);
        }

        // The sound is null afterwards, so this must be the last call on the clip.
        this.sound = null;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        GdxUtils.checkRenderThread();
        if (this.looping) {
            try {
                // Only the looping instance follows volume changes; one-shot plays keep the volume
                // they started with.
                this.sound.setVolume(this.loopId, MathUtil.pow(volume, 1.7F));
            } catch (Throwable t) {
                AppHelpers.logFailure("Error during audio operation.", t);
            }
        }
    }

    @Override
    public final void onLoop(float volume) {
        GdxUtils.checkRenderThread();
        if (this.looping) {
            try {
                this.sound.setVolume(this.loopId, MathUtil.pow(volume, 1.7F));
                this.sound.setPitch(this.loopId, 1);
            } catch (Throwable t) {
                AppHelpers.logFailure("Error during audio operation.", t);
            }

            return;
        }

        try {
            this.loopId = this.sound.loop(MathUtil.pow(volume, 1.7F), 1, 0);
        } catch (Throwable t) {
            AppHelpers.logFailure("Error during audio operation.", t);
        }

        // looping is set even when loop threw, so the next call takes the update branch.
        this.looping = true;
    }

    @Override
    public final void playSound(float volume) {
        GdxUtils.checkRenderThread();
        if (volume > 0) {
            try {
                this.sound.play(MathUtil.pow(volume, 1.7F), 1, 0);
            } catch (Throwable t) {
                AppHelpers.logFailure("Error during audio operation.", t);
            }
        }

    }

    @Override
    public final void onStop() {
        GdxUtils.checkRenderThread();

        try {
            this.sound.stop();
        } catch (Throwable t) {
            AppHelpers.logFailure("Error during audio operation.", t);
        }

        // Cleared so the next onLoop starts a new loop instead of updating the stopped one.
        this.looping = false;
    }
}
