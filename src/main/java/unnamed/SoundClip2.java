/*
 * A Looper2 base whose final methods forward to overridable hooks, which do nothing by default
 * except playSound, which subclasses must supply. setVolume clamps the volume into 0 to 1 before
 * storing it and calling onVolumeChanged. playCount counts holds, starting at 1: refresh adds one
 * and release removes one, and onFinished runs only when release brings the count to exactly zero.
 * For example, one refresh followed by two releases fires onFinished on the second release.
 */
package unnamed;

public abstract class SoundClip2 implements Looper2 {

    public float volume = 1.0F;
    public int playCount = 1;

    @Override
    public final void play() {
        this.playSound(this.volume);
    }

    public abstract void playSound(float volume);

    @Override
    public final void stop() {
        this.onStop();
    }

    public void onStop() {
    }

    @Override
    public final void release() {
        // A release that takes the count below zero does not fire onFinished again.
        if (--this.playCount == 0) {
            this.onFinished();
        }
    }

    public void onFinished() {
    }

    /**
     * Takes one more hold; each hold is given back with release().
     */
    @Override
    public final void refresh() {
        this.playCount++;
    }

    @Override
    public final float getVolume() {
        return this.volume;
    }

    @Override
    public final void setVolume(float volume) {
        if (volume < 0.0F) {
            volume = 0.0F;
        } else if (volume > 1.0F) {
            volume = 1.0F;
        }

        this.volume = volume;
        this.onVolumeChanged(volume);
    }

    public void onVolumeChanged(float volume) {
    }

    @Override
    public final void loop() {
        this.onLoop(this.volume);
    }

    public void onLoop(float volume) {
    }
}
