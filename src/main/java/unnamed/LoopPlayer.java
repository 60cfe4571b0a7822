/*
 * Adds running, playing and loop control to SoundPlayer, with a shared IDLE instance.
 */
package unnamed;

public interface LoopPlayer extends SoundPlayer {
    NullAudioPlayer IDLE = new NullAudioPlayer();

    boolean isRunning();

    boolean isPlaying();

    void loop();

}
