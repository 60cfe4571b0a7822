package unnamed;

public interface Looper2 extends SoundPlayer {
    SilentSound DEFAULT = new SilentSound();

    void loop();
}
