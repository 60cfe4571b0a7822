package unnamed;

public interface Looper2 extends SoundPlayer {
    MutedSound DEFAULT = new MutedSound();

    void loop();

    /** Gives the looper back, the same as release. */
    default void dispose() {
        release();
    }
}
