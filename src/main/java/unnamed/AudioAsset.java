package unnamed;

/** The name some callers use for SoundPlayer, which extends it; it declares that type's public methods. */
public interface AudioAsset extends Lifecycle2 {
    float getVolume();
    void play();
    void setVolume(float volume);
    void stop();
}
